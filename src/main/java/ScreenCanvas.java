/*
 * Full-screen canvas that owns the current screen, routes key and pointer events to it and
 * switches screens by numeric id. The constructor stores the canvas size and touch support in
 * static fields that screens and request items read, then builds the initial screen unless the id
 * is -1. The show methods drop the current screen and call System.gc before building the next one;
 * the prepare methods build a screen without clearing or repainting. paint copies the current
 * screen's image, so a screen must be set before the canvas is painted.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenCanvas extends Canvas
{
    public static int screenWidth;
    public static int screenHeight;
    public static boolean pointerSupported;
    private StartScreen midlet; 
    private BaseScreen currentScreen; 
    private AppConfig config; 
    /**
     * Holds -1 while no press is active; pointerPressed sets it and pointerReleased resets it.
     */
    private int lastPointerY = -1; 
    
    public ScreenCanvas(StartScreen midlet, int screen)
    {
        setFullScreenMode(true); 
        this.midlet = midlet;
        screenWidth = getWidth();
        screenHeight = getHeight();
        pointerSupported = hasPointerEvents();
        config = AppConfig.getInstance();
        // An id of -1 leaves currentScreen null until a show or prepare call sets it.
        if (screen != -1)
        {
            setScreenInternal(screen);
        }
    }

    private void setScreenInternal(int screen)
    {
        currentScreen = createScreen(screen);
    }

    protected void paint(Graphics g)
    {
        g.drawImage(currentScreen.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void repaintIfNeeded()
    {
        if (currentScreen != null)
        {
            repaint();
        }
    }

    protected void sizeChanged(int w, int h)
    {
        // Acts only on a real size change: it updates the shared size and config, clears the image
        // cache, then relays out and repaints the current screen.
        if(screenWidth != w || screenHeight != h)
        {
            screenWidth = getWidth();
            screenHeight = getHeight();
            config.setSize(screenWidth, screenHeight);
            ImageCache.getInstance().clear();
            currentScreen.updateLayout();
            repaintIfNeeded();
        }
    }

    public void showScreen(int screen)
    {
        clearScreen();
        currentScreen = createScreen(screen);
        // An unlicensed midlet has its main menu refreshed right after the menu is created.
        if (currentScreen instanceof MainMenuScreen && !midlet.isLicensed())
        {
            ((MainMenuScreen)currentScreen).refreshMenu();
        }
        repaintIfNeeded();
    }

    public void prepareScreen(int screen)
    {
        currentScreen = createScreen(screen);
    }

    public void showListScreen(String[] options, String firstOption, String secondOption, String title)
    {
        clearScreen();
        currentScreen = new ListScreen(this, options, firstOption, secondOption, title);
        repaintIfNeeded();
    }

    public void showSearchScreen(String search, String region)
    {
        clearScreen();
        currentScreen = new SearchScreen(this, search, region);
        repaintIfNeeded();
    }

    public void showResultsScreen(String search, String region)
    {
        clearScreen();
        currentScreen = new ResultsScreen(this, search, region);
        repaintIfNeeded();
    }

    public void prepareResultsScreen(String search, String region)
    {
        currentScreen = new ResultsScreen(this, search, region);
    }

    public void keyPressed(int keyCode)
    {
		// Two codes call moveSelection(false), two call moveSelection(true), two trigger goBack
		// and four activate the selection; any other key only leads to the repaint below.
		switch (keyCode)
        {
            case -31: 
            case -2: 
                currentScreen.moveSelection(false);
                break;
            case -30: 
            case -1: 
                currentScreen.moveSelection(true);
                break;
            case -22: 
            case -7: 
                currentScreen.goBack();
				break;
            case -21:
            case -10:
            case -6:
            case -5:
                currentScreen.activateSelected();
				break;
            default:
				break;
        }
        repaintIfNeeded();
    }

    protected void pointerReleased(int x, int y)
    {
        lastPointerY = -1;
        if (currentScreen != null)
        {
            if(!midlet.isLicensed() && currentScreen instanceof MainMenuScreen)
            {
                currentScreen.handlePointer(x, y, this);
            }
            else
            {
                currentScreen.handlePointer(x, y, this);
            }
        }
        repaintIfNeeded();
    }

    protected void pointerDragged(int x, int y)
    {
        if (currentScreen instanceof BaseMenuScreen)
        {
            BaseMenuScreen menu = (BaseMenuScreen) currentScreen;
            // Scrolls by the distance moved since the previous event; going from y 120 to y 100,
            // for example, scrolls by 20.
            menu.scrollBy(lastPointerY - y);
            lastPointerY = y; // update new position
            repaintIfNeeded();
        }
    }

    protected void pointerPressed(int x, int y)
    {
        lastPointerY = y;
    }
    public StartScreen getMidlet()
    {
        return midlet;
    }

    private BaseScreen createScreen(int screen)
    {
        // Ids 2 and 7 have no case and, like any other unlisted id, produce the main menu.
        switch (screen)
        {
            case 0:
                return new MainMenuScreen("Movies", this);
            case 1:
                return new MovieMenuScreen(this);
            case 3:
                return new TextScreen(this);
            case 4:
                return new HistoryScreen(this);
            case 5:
                return new FavouritesScreen(this);
            case 6:
                return new HelpScreen(this);
            case 8:
                // Id 8 opens a search screen using the "Movies" entry's action label and the
                // stored region.
                return new SearchScreen(this,
                        MovieRepository.lookup("Movies", getMidlet().getRequestParams()).getActionLabel(), SettingsStore.getInstance().getRegion());
            default:
                return new MainMenuScreen("Movies", this);
        }
    }

    public void clearScreen()
    {
        // Dropping the reference before System.gc lets the old screen be collected before the next
        // one is allocated.
        currentScreen = null;
        System.gc(); 
        Thread.yield(); 
    }

    public void goBack()
    {
        clearScreen();
        // Clears the screen and then hands control to the midlet's shutdown.
        midlet.shutdown();
    }
    public void forwardKey(int direction)
    {
            // Only a main menu receives the forwarded direction; other screens ignore it.
            if (currentScreen instanceof MainMenuScreen)
               ((MainMenuScreen)currentScreen).selectItem(direction);
    }
}
