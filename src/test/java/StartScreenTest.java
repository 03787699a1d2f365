import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class StartScreenTest
{
    private static final int DOWN = -2, UP = -1, RIGHT_SOFT = -7, LEFT_SOFT = -6, FIRE = -5;
    private static final String[] OPTIONS = { "movies", "http://localhost/movies" };

    private StartScreen midlet;
    private ScreenCanvas canvas;

    @Before
    public void start() throws Exception
    {
        start(Emulator.SUITE);
    }

    private void start(String suite) throws Exception
    {
        midlet = (StartScreen) Emulator.start("StartScreen", suite);
        canvas = Emulator.awaitCurrent(midlet, ScreenCanvas.class);
    }

    private void keys(int... codes)
    {
        for (int code : codes)
        {
            Emulator.device(midlet).keyPressed(code);
        }
    }

    private <T> T show(int id, Class<T> type) throws Exception
    {
        Emulator.serially(midlet, () -> canvas.showScreen(id));
        return Emulator.awaitScreen(midlet, type);
    }

    private ListScreen showList(String title) throws Exception
    {
        Emulator.serially(midlet, () -> canvas.showListScreen(OPTIONS, "One", "Two", title));
        return Emulator.awaitScreen(midlet, ListScreen.class);
    }

    @Test
    public void mainMenuKeysMoveSelectionOpenAndLeave() throws Exception
    {
        assertEquals(5, Emulator.awaitScreen(midlet, MainMenuScreen.class).items.length);
        keys(DOWN, DOWN, UP, FIRE);
        Emulator.awaitScreen(midlet, SearchScreen.class);
        show(0, MainMenuScreen.class);
        keys(LEFT_SOFT);
        Emulator.awaitScreen(midlet, MovieMenuScreen.class);
        show(0, MainMenuScreen.class);
        keys(RIGHT_SOFT);
        Emulator.awaitDestroyed();
    }

    @Test
    public void everyScreenIdOpensAndDraws() throws Exception
    {
        int[] ids = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 99 };
        Class<?>[] types = { MainMenuScreen.class, MovieMenuScreen.class, MainMenuScreen.class, TextScreen.class, HistoryScreen.class,
                FavouritesScreen.class, HelpScreen.class, MainMenuScreen.class, SearchScreen.class, MainMenuScreen.class };
        for (int i = 0; i < ids.length; i++)
        {
            assertNotNull(((BaseScreen) show(ids[i], types[i])).getImage());
        }
        MovieRepository labels = MovieRepository.lookup("Movies", midlet.getRequestParams());
        assertEquals(labels.getTitle(), show(1, MovieMenuScreen.class).titleField.getText());
        assertEquals("Movies (IN)", show(8, SearchScreen.class).titleField.getText());
        TextScreen text = show(3, TextScreen.class);
        assertEquals(labels.getBodyLabel(), Emulator.field(text, BaseScreen.class, "header"));
        assertEquals(1, text.items.length);
        Emulator.serially(midlet, text::goBack);
        Emulator.awaitScreen(midlet, MainMenuScreen.class);
    }

    @Test
    public void showMethodsBuildTheirScreens() throws Exception
    {
        ListScreen list = showList("Pick one");
        assertEquals("Pick one", list.titleField.getText());
        assertEquals("One", list.items[0].label);
        assertEquals("Two", list.items[1].label);
        Emulator.serially(midlet, () -> canvas.showSearchScreen("drama", "FR"));
        Emulator.serially(midlet, Emulator.awaitScreen(midlet, SearchScreen.class)::goBack);
        assertEquals("Results for drama (FR)", Emulator.awaitScreen(midlet, ResultsScreen.class).titleField.getText());
        Emulator.serially(midlet, () -> canvas.prepareResultsScreen("comedy", "US"));
        assertEquals("Results for comedy (US)", Emulator.awaitScreen(midlet, ResultsScreen.class).titleField.getText());
        Emulator.serially(midlet, () -> canvas.prepareScreen(4));
        Emulator.awaitScreen(midlet, HistoryScreen.class);
    }

    @Test
    public void rightSoftKeyGoesBackAndSelectsNextMainMenuItem() throws Exception
    {
        show(1, MovieMenuScreen.class);
        keys(RIGHT_SOFT, FIRE);
        Emulator.awaitScreen(midlet, SearchScreen.class);
        showList("Pick one");
        keys(RIGHT_SOFT, FIRE);
        Emulator.awaitScreen(midlet, SearchScreen.class);
    }

    @Test
    public void touchActivatesItemsAndDragScrollsWhileKeysScrollByRows() throws Exception
    {
        MainMenuScreen menu = Emulator.awaitScreen(midlet, MainMenuScreen.class);
        Emulator.device(midlet).pointerReleased(10, menu.getItemY(4) + 1);
        Emulator.awaitScreen(midlet, HelpScreen.class);

        StringBuffer title = new StringBuffer();
        for (int i = 0; i < 150; i++)
        {
            title.append("word ");
        }
        ListScreen list = showList(title.toString());
        assertTrue(list.scrollOffset > 0);
        Emulator.device(midlet).pointerPressed(10, 200);
        Emulator.device(midlet).pointerDragged(10, 150);
        assertEquals(Integer.valueOf(50), Emulator.await(Integer.class, () -> list.scrollBase == 50 ? 50 : null));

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
        int list = showList("Pick one").contentY;
        Emulator.serially(midlet, midlet::shutdown);
        start(Emulator.suiteWith("Request-Param-3", "FR"));
        int push = 21 + AppConfig.getInstance().getLineSpacing();
        MovieMenuScreen fr = show(1, MovieMenuScreen.class);
        assertEquals(movies + push, fr.contentY);
        assertNotNull(fr.getImage());
        assertEquals(list + push, showList("Pick one").contentY);
    }

    @Test
    public void sizeChangeRelaysOutCurrentScreen() throws Exception
    {
        MovieMenuScreen screen = show(1, MovieMenuScreen.class);
        int lines = screen.lines.length;
        Image banner = ImageCache.getInstance().getImage();
        DeviceDisplayImpl display = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
        display.setDisplayRectangle(new Rectangle(0, 0, 480, 640));
        Emulator.device(midlet).sizeChanged();
        Emulator.await(Integer.class, () -> ScreenCanvas.screenWidth == 480 ? 480 : null);
        assertTrue(screen.lines.length < lines);
        assertNotSame(banner, ImageCache.getInstance().getImage());
    }
}
