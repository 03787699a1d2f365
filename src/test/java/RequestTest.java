import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class RequestTest
{
    private static final int DOWN = -2, FIRE = -5;

    private StartScreen midlet;
    private ScreenCanvas canvas;

    private void start(String suite, String... options) throws Exception
    {
        midlet = (StartScreen) Emulator.start("StartScreen", suite, options);
        canvas = Emulator.awaitCurrent(midlet, ScreenCanvas.class);
    }

    private void choose(int screen, int item) throws Exception
    {
        Emulator.serially(midlet, () -> canvas.showScreen(screen));
        press(item);
    }

    private void press(int item)
    {
        for (int i = 0; i < item; i++)
        {
            Emulator.device(midlet).keyPressed(DOWN);
        }
        Emulator.device(midlet).keyPressed(FIRE);
    }

    private void chooseListItem(String check, int item) throws Exception
    {
        Emulator.serially(midlet, () -> canvas.showListScreen(new String[] { "movies", check }, "One", "Two", "Pick one"));
        press(item);
    }

    @Test
    public void movieMenuPrimaryItemPrintsRequestAndValidatesIt() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            start(Emulator.SUITE);
            choose(1, 0);
            Emulator.awaitScreen(midlet, TextScreen.class);
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("http://localhost/movies/movies/movies-api?secure=true&height=220&width=176&touch=true&version=14&language="));
        assertEquals(Boolean.TRUE, Emulator.field(SettingsStore.getInstance(), SettingsStore.class, "valid"));
        assertFalse(midlet.isFirstRun());

        Emulator.serially(midlet, midlet::shutdown);
        start(Emulator.suiteWith("Request-Param-1", "http://elsewhere/movies"));
        choose(1, 0);
        Emulator.awaitScreen(midlet, HelpScreen.class);
        assertTrue(midlet.isFirstRun());
    }

    @Test
    public void secondItemsGoBackAndSelectNextMainMenuItem() throws Exception
    {
        start(Emulator.SUITE);
        choose(1, 1);
        Emulator.device(midlet).keyPressed(FIRE);
        Emulator.awaitScreen(midlet, SearchScreen.class);
        chooseListItem("http://localhost/movies", 1);
        Emulator.device(midlet).keyPressed(FIRE);
        Emulator.awaitScreen(midlet, SearchScreen.class);
    }

    @Test
    public void listScreenFirstItemValidatesOptions() throws Exception
    {
        start(Emulator.SUITE);
        chooseListItem("http://elsewhere/movies", 0);
        Emulator.awaitScreen(midlet, HelpScreen.class);
        chooseListItem("http://localhost/movies", 0);
        Emulator.awaitScreen(midlet, TextScreen.class);
        assertFalse(midlet.isFirstRun());
    }

    @Test
    public void completedSetupIsRememberedByTheNextStart() throws Exception
    {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        start(Emulator.SUITE, "--rms", "file");
        assertTrue(midlet.isFirstRun());
        choose(1, 0);
        Emulator.awaitScreen(midlet, TextScreen.class);
        Emulator.serially(midlet, midlet::shutdown);
        start(Emulator.SUITE, "--rms", "file");
        assertFalse(midlet.isFirstRun());
    }

    @Test
    public void builderPutsKeyThenParamsThenValuesInOrderSet()
    {
        RequestBuilder builder = new RequestBuilder();
        assertEquals("", builder.toString());
        builder.setKey("http://host/api");
        builder.addParam("a");
        builder.setSecure(false);
        builder.addParam("b");
        builder.setHeight(320);
        builder.setWidth(240);
        builder.setTouch(true);
        builder.setVersion("14");
        builder.setLanguage("en-US");
        builder.setPlatform("phone");
        assertEquals("http://host/api/a/b?secure=false&height=320&width=240&touch=true&version=14&language=en-US&platform=phone", builder.toString());
    }

    @Test
    public void validatorAcceptsOnlyRequestsToTheCheckedAddress()
    {
        assertTrue(RequestValidator.isValid("http://host/api", "http://host/api/a?secure=true"));
        assertFalse(RequestValidator.isValid("http://host/api", "http://other/api/a?secure=true"));
        assertFalse(RequestValidator.isValid("http://host/api/a?secure=true&more", "http://host/api/a?secure=true"));
    }
}
