/**
 * The movies watched, with one action back to the main menu.
 */
public class HistoryScreen extends BaseMenuScreen
{
    public HistoryScreen(ScreenCanvas canvas)
    {
        super("History", "No movies watched yet.", canvas);
        items = new ScreenItem[] { new ItemAction(this, getLabels().getActionLabel(), 0) };
    }
}
