import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * MIDlet that starts the canvas screens on the main menu. The request params come from the
 * suite's attributes; completed setup is remembered in a record store.
 */
public class StartScreen extends MIDlet
{
    private static final String SETUP_STORE = "setup";

    private ScreenCanvas canvas;

    public void startApp()
    {
        // A resumed MIDlet keeps its canvas and current screen.
        if (canvas == null)
        {
            canvas = new ScreenCanvas(this, -1);
            canvas.showScreen(0);
            Display.getDisplay(this).setCurrent(canvas);
        }
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }

    /**
     * Attributes Request-Param-0 to Request-Param-3: the request param, the check value, an extra
     * value and the country code.
     */
    public String[] getRequestParams()
    {
        String[] params = new String[4];
        for (int i = 0; i < params.length; i++)
        {
            params[i] = getAppProperty("Request-Param-" + i);
        }
        return params;
    }

    public boolean isLicensed()
    {
        return LicenceChecker.getInstance().isActive();
    }

    /**
     * The setup record store exists once setup has completed.
     */
    public void completeSetup()
    {
        try
        {
            RecordStore.openRecordStore(SETUP_STORE, true).closeRecordStore();
        }
        catch (RecordStoreException e)
        {
            e.printStackTrace();
        }
    }

    public boolean isFirstRun()
    {
        try
        {
            RecordStore.openRecordStore(SETUP_STORE, false).closeRecordStore();
            return false;
        }
        catch (RecordStoreException e)
        {
            return true;
        }
    }

    public void shutdown()
    {
        destroyApp(true);
        notifyDestroyed();
    }
}
