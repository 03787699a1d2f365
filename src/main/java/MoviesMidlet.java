import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import app.ui.forms.welcome.WelcomeForm;

/**
 * MIDlet entry point that shows a welcome form, then a menu list whose Start entry hands over to
 * the splash canvas. Screens and commands are built on first request and reused after that.
 */
public class MoviesMidlet extends MIDlet implements CommandListener {

    /**
     * Set by pauseApp so that the next startApp resumes instead of rebuilding and showing the
     * welcome screen again.
     */
    private boolean paused = false;

    private Alert aboutAlert, helpAlert;

    private WelcomeForm welcomeForm;
    private List menuList;
    private Command exitCommand;

    // the splashImage used to display the image on the Form
    private Image splashImage;



    private void initialise()
    {

    }

    /**
     * Displays this MIDlet's splash screen.
     */
    public void showWelcome()
    {
        show(null, getWelcomeForm());
    }

    /**
     * Handles the MIDlet resuming.
     */
    public void resume()
    {

    }

    /**
     * Shows a Displayable either as a whole screen, or as
     * an Alert followed by the Displayable, depending on
     * whether the supplied Alert was null.
     *
     * @param alert the Alert to show, or null to show just
     * the Displayable.
     * @param next the Displayable to show.
     */
    public void show(Alert alert, Displayable next)
    {
        Display disp = getDisplay();

        // Display.setCurrent(alert, next) shows the alert first and switches to next once it is
        // dismissed. A null alert goes straight to next.
        if (alert == null)
            disp.setCurrent(next);
        else
            disp.setCurrent(alert, next);
    }

    /**
     * Handles Command selections.
     */
    public void commandAction(Command c, Displayable s)
    {
        // handling of the menu List
        if (s == menuList)
        {

            // The List is IMPLICIT, so choosing an entry arrives as List.SELECT_COMMAND rather
            // than as a custom command.
            if (c == List.SELECT_COMMAND)
            {
                handleMenuSelection();

            }
            else if (c == exitCommand)
            {
                exitApp();
            }
        }
        // handling of WelcomeForm
        else if (s == welcomeForm)
        {
            if (c == WelcomeForm.OK_COMMAND)
            {


                    show(null, getMenuList());

            }
        }

    }

    /**
     * Returns the About Alert, creating it if required.
     */
    public Alert getAboutAlert()
    {
        if (aboutAlert == null)
        {
            aboutAlert = new Alert("About","Developer Name:Jordan  \nApplication Name: Movies \nVersion:1.0 " +
                    " \nemail:developer@mail.example", null, AlertType.INFO);
            // FOREVER keeps the alert up until the user dismisses it, after which the menu list
            // returns.
            aboutAlert.setTimeout(Alert.FOREVER);
        }
        return aboutAlert;
    }


    /**
     * Returns the Help Alert, creating it if required.
     */
    public Alert getHelpAlert()
    {
        if (helpAlert == null)
        {
            helpAlert = new Alert("Help", "Movies is an app from where you can directly watch the bollywood movies clips.",
                    null, AlertType.INFO);
            helpAlert.setTimeout(Alert.FOREVER);
        }
        return helpAlert;
    }

    /**
     * Returns the welcome Form, creating it if required.
     */
    public WelcomeForm getWelcomeForm()
    {
        if (welcomeForm == null)
        {
            welcomeForm = new WelcomeForm(getDisplay());
            welcomeForm.setTitle("Welcome");
            welcomeForm.setCommandListener(this);

            // getSplashImage returns null if the resource could not be read, and the form is given
            // that null as is.
            welcomeForm.setImage(getSplashImage());
            welcomeForm.setText("");
        }
        return welcomeForm;
    }

    /**
     * Returns the main menu List, creating it if required.
     */
    public List getMenuList()
    {
        if (menuList == null)
        {
            menuList = new List("Menu", List.IMPLICIT);
            menuList.append("Start", null);
            menuList.append("About", null);
            menuList.append("Help", null);

            menuList.addCommand(getExitCommand());

            menuList.setCommandListener(this);

            // One flag per appended entry. setSelectedFlags needs an array at least as long as the
            // list, which is 3 here.
            boolean[] flags =
            {
                false, false, false
            };
            menuList.setSelectedFlags(flags);
        }

        return menuList;
    }

    public void handleMenuSelection()
    {
        // Dispatch is by entry text, so renaming "Start", "About" or "Help" in getMenuList must be
        // mirrored here.
        String selected = getMenuList().getString(getMenuList().getSelectedIndex());

        if (selected != null)
        {
            if (selected.equals("Start"))
            {
                // The canvas starts its own timer thread as soon as it is constructed.
                SplashCanvas canvas = new SplashCanvas(this);
                getDisplay().setCurrent(canvas);
            }
            else if (selected.equals("About"))
            {
                show(getAboutAlert(), getMenuList());
            }
            else if (selected.equals("Help"))
            {
                show(getHelpAlert(), getMenuList());
            }
           
        }
    }

    /**
     * Returns the exit Command, creating it if required.
     */
    public Command getExitCommand()
    {
        if (exitCommand == null)
            exitCommand = new Command("Exit", "Exit", Command.EXIT, 0);

        return exitCommand;
    }

    /**
     * Returns the splashImage used during the splash screen.
     */
    public Image getSplashImage()
    {
        if (splashImage == null)
        {
            try
            {
               // A missing or unreadable image is only logged. splashImage stays null, so the next
               // call tries to load it again.
               splashImage = Image.createImage("/splash.png");
            }
            catch (IOException e)
            {
                // ignore non-existent image
                e.printStackTrace();
            }
         
        }
        return splashImage;
    }

    /**
     * Returns the Display by calling Display.getDisplay(this)
     * for this MIDlet.
     */
    public Display getDisplay()
    {
        return Display.getDisplay(this);
    }

    /**
     * Shuts down this MIDlet.
     */
    public void exitApp()
    {
        // Clears the current displayable before the platform is told the MIDlet has finished.
        show(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Starts this MIDlet.
     */
    public void startApp()
    {
        // startApp runs at launch and again after every pause. Only the first call initialises and
        // shows the welcome form.
        if (paused)
        {
            resume();
        }
        else
        {
            initialise();
            showWelcome();
        }
        paused = false;
    }

    public void pauseApp()
    {
        paused = true;
    }

    public void destroyApp(boolean unconditional)
    {
       
    }

}
