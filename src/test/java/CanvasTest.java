/**
 * Runs StartScreen in the headless emulator and drives its canvas as a user would.
 */
abstract class CanvasTest
{
    /**
     * Raw key codes that keys hands to the device as presses, so screens receive them as they
     * would on a phone.
     */
    static final int DOWN = -2, UP = -1, RIGHT_SOFT = -7, LEFT_SOFT = -6, FIRE = -5;

    StartScreen midlet;
    ScreenCanvas canvas;

    /**
     * Must run first: it sets midlet and canvas, which every other helper reads, and waits until a
     * ScreenCanvas is the current displayable.
     */
    void start(String suite, String... options) throws Exception
    {
        midlet = (StartScreen) Emulator.start("StartScreen", suite, options);
        canvas = Emulator.awaitCurrent(midlet, ScreenCanvas.class);
    }

    void keys(int... codes)
    {
        for (int code : codes)
        {
            Emulator.device(midlet).keyPressed(code);
        }
    }

    <T> T show(int id, Class<T> type) throws Exception
    {
        // showScreen runs on the display thread, as the program's own calls do; the helper then
        // waits for the canvas's current screen to become type.
        Emulator.serially(midlet, () -> canvas.showScreen(id));
        return Emulator.awaitScreen(midlet, type);
    }

    ListScreen showList(String check, String title) throws Exception
    {
        Emulator.serially(midlet, () -> canvas.showListScreen(new String[] { "movies", check }, "One", "Two", title));
        return Emulator.awaitScreen(midlet, ListScreen.class);
    }

    <T> T await(Class<T> type) throws Exception
    {
        return Emulator.awaitScreen(midlet, type);
    }

    Object header(BaseScreen screen) throws Exception
    {
        // Reads the private header field by reflection, since BaseScreen exposes only a setter.
        return Emulator.field(screen, BaseScreen.class, "header");
    }
}
