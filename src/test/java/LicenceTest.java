/*
 * Checks that, with no readable licence, the checker singleton stays inactive with zero values,
 * and that the app then runs unlicensed, giving the main menu, the movie menu and a list screen
 * the repository's second label as header.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LicenceTest extends CanvasTest
{
    @Test
    public void withoutLicenceResourceCheckerHoldsInactiveDefaults()
    {
        LicenceChecker checker = LicenceChecker.getInstance();
        assertSame(checker, LicenceChecker.getInstance());
        assertFalse(checker.isActive());
        assertEquals(0, checker.getFirstValue());
        assertEquals(0, checker.getSecondValue());
        assertEquals(0, checker.getThirdValue());
        assertEquals(0, checker.getFourthValue());
    }

    @Test
    public void startScreenRunsUnlicensedWithSecondLabelHeaders() throws Exception
    {
        start(Emulator.SUITE);
        assertFalse(midlet.isLicensed());
        // The expected text comes from the same repository lookup the screens use, so the test
        // does not hard-code it.
        String unlicensed = MovieRepository.lookup("Movies", midlet.getRequestParams()).getSecondLabel();
        assertEquals(unlicensed, header(await(MainMenuScreen.class)));
        assertEquals(unlicensed, header(show(1, MovieMenuScreen.class)));
        assertEquals(unlicensed, header(showList("check", "Pick one")));
    }
}
