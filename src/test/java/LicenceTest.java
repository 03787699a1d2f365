import static org.junit.Assert.*;

import org.junit.Test;

public class LicenceTest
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
        StartScreen midlet = (StartScreen) Emulator.start("StartScreen", Emulator.SUITE);
        ScreenCanvas canvas = Emulator.awaitCurrent(midlet, ScreenCanvas.class);
        assertFalse(midlet.isLicensed());
        String unlicensed = MovieRepository.lookup("Movies", midlet.getRequestParams()).getSecondLabel();
        assertEquals(unlicensed, Emulator.field(Emulator.awaitScreen(midlet, MainMenuScreen.class), BaseScreen.class, "header"));
        Emulator.serially(midlet, () -> canvas.showScreen(1));
        assertEquals(unlicensed, Emulator.field(Emulator.awaitScreen(midlet, MovieMenuScreen.class), BaseScreen.class, "header"));
        Emulator.serially(midlet, () -> canvas.showListScreen(new String[] { "movies", "check" }, "One", "Two", "Pick one"));
        assertEquals(unlicensed, Emulator.field(Emulator.awaitScreen(midlet, ListScreen.class), BaseScreen.class, "header"));
    }
}
