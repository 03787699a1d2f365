/**
 * How to use the screens, with one action back to the main menu.
 */
public class HelpScreen extends BaseMenuScreen
{
    public HelpScreen(ScreenCanvas canvas)
    {
        super("Help", "Up and down choose an item, fire or the left soft key opens it and the right soft key goes back.", canvas);
        items = new ScreenItem[] { new ItemAction(this, getLabels().getActionLabel(), 0) };
    }
}
