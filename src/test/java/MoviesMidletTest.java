/*
 * Drives MoviesMidlet in the headless emulator through its form and list screens: a welcome form
 * with an image, OK leading to a three-entry menu, About and Help alerts that return to the menu,
 * Start showing a splash canvas before the URL is handed on and the MIDlet ends, Exit ending it,
 * and pause and resume keeping the current screen. Each test gets a fresh MIDlet from start, and
 * the helpers send commands through the emulator's display as a device would.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import app.ui.forms.welcome.WelcomeForm;

public class MoviesMidletTest
{
    private MoviesMidlet midlet;

    @Before
    public void start() throws Exception
    {
        midlet = (MoviesMidlet) Emulator.start("MoviesMidlet", Emulator.SUITE);
    }

    private List menu() throws Exception
    {
        // OK goes to whatever is current, which right after start is the welcome form; the helper
        // then waits for the List to appear.
        Emulator.device(midlet).commandAction(WelcomeForm.OK_COMMAND, Emulator.current(midlet));
        return Emulator.awaitCurrent(midlet, List.class);
    }

    private void choose(List menu, int index)
    {
        // Selecting first matters because SELECT_COMMAND acts on the list's selected index.
        menu.setSelectedIndex(index, true);
        Emulator.device(midlet).commandAction(List.SELECT_COMMAND, menu);
    }

    @Test
    public void startShowsWelcomeFormWithSplashImage()
    {
        WelcomeForm form = (WelcomeForm) Emulator.current(midlet);
        assertEquals("Welcome", form.getTitle());
        assertNotNull(((ImageItem) form.get(0)).getImage());
    }

    @Test
    public void okShowsMenuList() throws Exception
    {
        List menu = menu();
        assertEquals("Menu", menu.getTitle());
        assertEquals(3, menu.size());
        assertEquals("Start", menu.getString(0));
        assertEquals("About", menu.getString(1));
        assertEquals("Help", menu.getString(2));
    }

    @Test
    public void aboutAndHelpAlertsReturnToMenu() throws Exception
    {
        List menu = menu();
        String[] titles = { "About", "Help" };
        for (int i = 0; i < titles.length; i++)
        {
            // Index i + 1 skips Start, so i = 0 opens About at index 1 and i = 1 opens Help at
            // index 2.
            choose(menu, i + 1);
            Alert alert = Emulator.awaitCurrent(midlet, Alert.class);
            assertEquals(titles[i], alert.getTitle());
            assertEquals(Alert.FOREVER, alert.getTimeout());
            Emulator.device(midlet).commandAction(Alert.DISMISS_COMMAND, alert);
            assertSame(menu, Emulator.awaitCurrent(midlet, List.class));
        }
    }

    @Test
    public void startShowsSplashThenHandsUrlToPlatformAndExits() throws Exception
    {
        final StringBuffer requested = new StringBuffer();
        // Collects every message text the emulator reports, where the requested URL is expected to
        // appear.
        Message.addListener((level, title, text, e) -> requested.append(text));
        choose(menu(), 0);
        Emulator.awaitCurrent(midlet, SplashCanvas.class);
        // After 2.5 s the MIDlet must still be current, so the splash does not end it at once;
        // awaitDestroyed then waits up to 5 s more.
        Thread.sleep(2500);
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        Emulator.awaitDestroyed();
        assertTrue(requested.toString().endsWith("q=movies&submit=Search"));
    }

    @Test
    public void exitEndsMidlet() throws Exception
    {
        Emulator.device(midlet).commandAction(midlet.getExitCommand(), menu());
        Emulator.awaitDestroyed();
    }

    @Test
    public void pauseThenStartResumesOnSameScreen() throws Exception
    {
        List menu = menu();
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertSame(menu, Emulator.current(midlet));
    }
}
