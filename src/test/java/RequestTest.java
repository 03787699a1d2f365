/*
 * Tests the request path from screen to validator: the movie menu's first item prints a built URL
 * and, when the suite's check value is a prefix of it, marks the request valid and records setup,
 * while a check value elsewhere leads to the help screen and leaves first run set. Further tests
 * cover the second items going back, the list screen's first item, setup persisting across starts
 * with file record stores, and the builder and validator on their own.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class RequestTest extends CanvasTest
{
    /**
     * FITS equals the configured base URL, so built requests start with it; ELSEWHERE differs only
     * in host.
     */
    private static final String FITS = "http://localhost/movies", ELSEWHERE = "http://elsewhere/movies";

    private void choose(int item)
    {
        // Moves down item times from the top, then fires; it relies on the selection starting at
        // 0.
        for (int i = 0; i < item; i++)
        {
            keys(DOWN);
        }
        keys(FIRE);
    }

    @Test
    public void movieMenuPrimaryItemPrintsRequestAndValidatesIt() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out so the printed request can be searched; the finally block restores
        // it even when a wait fails.
        System.setOut(new PrintStream(printed, true));
        try
        {
            start(Emulator.SUITE);
            show(1, MovieMenuScreen.class);
            choose(0);
            await(TextScreen.class);
        }
        finally
        {
            System.setOut(out);
        }
        // Base URL, then the path params, then device values in set order; the language value is
        // left open since it comes from the host locale.
        assertTrue(printed.toString().contains(FITS + "/movies/movies-api?secure=true&height=220&width=176&touch=true&version=14&language="));
        assertEquals(Boolean.TRUE, Emulator.field(SettingsStore.getInstance(), SettingsStore.class, "valid"));
        assertFalse(midlet.isFirstRun());

        Emulator.serially(midlet, midlet::shutdown);
        // Restarting with Request-Param-1 replaced gives a check value that the request does not
        // start with.
        start(Emulator.suiteWith("Request-Param-1", ELSEWHERE));
        show(1, MovieMenuScreen.class);
        choose(0);
        await(HelpScreen.class);
        assertTrue(midlet.isFirstRun());
    }

    @Test
    public void secondItemsGoBackAndSelectNextMainMenuItem() throws Exception
    {
        start(Emulator.SUITE);
        show(1, MovieMenuScreen.class);
        choose(1);
        keys(FIRE);
        await(SearchScreen.class);
        showList(FITS, "Pick one");
        choose(1);
        keys(FIRE);
        await(SearchScreen.class);
    }

    @Test
    public void listScreenFirstItemValidatesOptions() throws Exception
    {
        start(Emulator.SUITE);
        showList(ELSEWHERE, "Pick one");
        choose(0);
        await(HelpScreen.class);
        showList(FITS, "Pick one");
        choose(0);
        await(TextScreen.class);
        assertFalse(midlet.isFirstRun());
    }

    @Test
    public void completedSetupIsRememberedByTheNextStart() throws Exception
    {
        // A fresh home directory with file-backed record stores means no setup store exists at
        // first and the one written survives into the second start.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        start(Emulator.SUITE, "--rms", "file");
        assertTrue(midlet.isFirstRun());
        show(1, MovieMenuScreen.class);
        choose(0);
        await(TextScreen.class);
        Emulator.serially(midlet, midlet::shutdown);
        start(Emulator.SUITE, "--rms", "file");
        assertFalse(midlet.isFirstRun());
    }

    @Test
    public void builderPutsKeyThenParamsThenValuesInOrderSet()
    {
        RequestBuilder builder = new RequestBuilder();
        // An empty builder yields the empty string, since all three parts start empty.
        assertEquals("", builder.toString());
        builder.setBaseUrl("http://host/api");
        builder.addParam("a");
        builder.setSecure(false);
        // Params added after a query value still go into the path, before the query.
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
        // The check must be a prefix of the request, not the reverse: a longer check fails even
        // when the request begins the same way.
        assertFalse(RequestValidator.isValid("http://host/api/a?secure=true&more", "http://host/api/a?secure=true"));
    }
}
