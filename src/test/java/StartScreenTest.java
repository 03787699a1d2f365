/*
 * Drives the app's screens inside an emulator and asserts which screen class appears after key
 * presses, pointer events, screen ids or direct show calls. Each test starts from a freshly
 * launched suite, acts through the shared midlet and canvas, then waits for the expected screen
 * before checking its title, items, layout offsets or cached banner image.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class StartScreenTest extends CanvasTest
{
    /**
     * Passed as the first argument to every showList call here; the second argument becomes the
     * list title.
     */
    private static final String CHECK = "http://localhost/movies";

    @Before
    public void start() throws Exception
    {
        // One test shuts this instance down and restarts it with an extra request parameter.
        start(Emulator.SUITE);
    }

    @Test
    public void mainMenuKeysMoveSelectionOpenAndLeave() throws Exception
    {
        assertEquals(5, await(MainMenuScreen.class).items.length);
        // Down twice and up once nets one row down, so firing opens the search screen rather than
        // the first item's screen.
        keys(DOWN, DOWN, UP, FIRE);
        await(SearchScreen.class);
        // Each soft key is tested from the main menu: left opens the movie menu, right ends the
        // midlet.
        show(0, MainMenuScreen.class);
        keys(LEFT_SOFT);
        await(MovieMenuScreen.class);
        show(0, MainMenuScreen.class);
        keys(RIGHT_SOFT);
        Emulator.awaitDestroyed();
    }

    @Test
    public void everyScreenIdOpensAndDraws() throws Exception
    {
        // ids and types are parallel arrays; ids 2, 7 and the out-of-range 99 are all expected to
        // fall back to the main menu.
        int[] ids = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 99 };
        Class<?>[] types = { MainMenuScreen.class, MovieMenuScreen.class, MainMenuScreen.class, TextScreen.class, HistoryScreen.class,
                FavouritesScreen.class, HelpScreen.class, MainMenuScreen.class, SearchScreen.class, MainMenuScreen.class };
        for (int i = 0; i < ids.length; i++)
        {
            assertNotNull(((BaseScreen) show(ids[i], types[i])).getImage());
        }
        // Labels come from the repository with the same request parameters, so the assertions
        // compare against configured text rather than literals.
        MovieRepository labels = MovieRepository.lookup("Movies", midlet.getRequestParams());
        assertEquals(labels.getTitle(), show(1, MovieMenuScreen.class).titleField.getText());
        assertEquals("Movies (IN)", show(8, SearchScreen.class).titleField.getText());
        TextScreen text = show(3, TextScreen.class);
        assertEquals(labels.getBodyLabel(), header(text));
        assertEquals(1, text.items.length);
        // The text screen's single item leads back to the main menu when activated.
        Emulator.serially(midlet, text::activateSelected);
        await(MainMenuScreen.class);
    }

    @Test
    public void showMethodsBuildTheirScreens() throws Exception
    {
        ListScreen list = showList(CHECK, "Pick one");
        assertEquals("Pick one", list.titleField.getText());
        assertEquals("One", list.items[0].label);
        assertEquals("Two", list.items[1].label);
        // Activating a search screen built with query and country yields a results title that
        // includes both.
        Emulator.serially(midlet, () -> canvas.showSearchScreen("drama", "FR"));
        Emulator.serially(midlet, await(SearchScreen.class)::activateSelected);
        assertEquals("Results for drama (FR)", await(ResultsScreen.class).titleField.getText());
        Emulator.serially(midlet, () -> canvas.prepareResultsScreen("comedy", "US"));
        assertEquals("Results for comedy (US)", await(ResultsScreen.class).titleField.getText());
        Emulator.serially(midlet, () -> canvas.prepareScreen(4));
        await(HistoryScreen.class);
    }

    @Test
    public void rightSoftKeyGoesBackAndSelectsNextMainMenuItem() throws Exception
    {
        show(1, MovieMenuScreen.class);
        // After going back, firing opens the search screen, so the selection must have moved past
        // the movie menu's entry.
        keys(RIGHT_SOFT, FIRE);
        await(SearchScreen.class);
        showList(CHECK, "Pick one");
        keys(RIGHT_SOFT, FIRE);
        await(SearchScreen.class);
    }

    @Test
    public void touchActivatesItemsAndDragScrollsWhileKeysScrollByRows() throws Exception
    {
        Emulator.device(midlet).pointerReleased(10, await(MainMenuScreen.class).getItemY(4) + 1);
        await(HelpScreen.class);

        // 150 copies of "word " make a title long enough that the list can scroll.
        StringBuffer title = new StringBuffer();
        for (int i = 0; i < 150; i++)
        {
            title.append("word ");
        }
        ListScreen list = showList(CHECK, title.toString());
        assertTrue(list.maxScrollIndex > 0);
        // Pressing at y 200 and dragging to 150 is a 50 pixel drag, which should set scrollBase to
        // exactly 50.
        Emulator.device(midlet).pointerPressed(10, 200);
        Emulator.device(midlet).pointerDragged(10, 150);
        assertEquals(Integer.valueOf(50), Emulator.await(Integer.class, () -> list.scrollBase == 50 ? 50 : null));

        // With pointer support off, DOWN moves the scroll index to 1 and item 0 rises by one 20
        // pixel row.
        ScreenCanvas.pointerSupported = false;
        int top = list.getItemY(0);
        keys(DOWN);
        assertEquals(Integer.valueOf(top - 20), Emulator.await(Integer.class, () -> list.getScrollIndex() == 1 ? list.getItemY(0) : null));
        ScreenCanvas.pointerSupported = true;
    }

    @Test
    public void countryFrPushesMovieMenuAndListContentDown() throws Exception
    {
        int movies = show(1, MovieMenuScreen.class).contentY;
        int list = showList(CHECK, "Pick one").contentY;
        // The suite is restarted with Request-Param-3 set to FR to compare offsets against the
        // default run.
        Emulator.serially(midlet, midlet::shutdown);
        start(Emulator.suiteWith("Request-Param-3", "FR"));
        // If line spacing were 4, content would move down by 25 pixels on both screens.
        int push = 21 + AppConfig.getInstance().getLineSpacing();
        MovieMenuScreen fr = show(1, MovieMenuScreen.class);
        assertEquals(movies + push, fr.contentY);
        assertNotNull(fr.getImage());
        assertEquals(list + push, showList(CHECK, "Pick one").contentY);
    }

    @Test
    public void sizeChangeRelaysOutCurrentScreen() throws Exception
    {
        MovieMenuScreen screen = show(1, MovieMenuScreen.class);
        int lines = screen.lines.length;
        Image banner = ImageCache.getInstance().getImage();
        int width = ScreenCanvas.screenWidth;
        ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, width, 400));
        Emulator.device(midlet).sizeChanged();
        Emulator.await(Integer.class, () -> ScreenCanvas.screenHeight == 400 ? 400 : null);
        // A resize should replace the cached banner image.
        assertNotSame(banner, ImageCache.getInstance().getImage());
        banner = ImageCache.getInstance().getImage();
        ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, 480, 640));
        Emulator.device(midlet).sizeChanged();
        Emulator.await(Integer.class, () -> ScreenCanvas.screenWidth == 480 ? 480 : null);
        assertTrue(screen.lines.length < lines);
        assertNotSame(banner, ImageCache.getInstance().getImage());
    }
}
