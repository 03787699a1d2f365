/**
 * The results for a search term and region, with one action back to the main menu.
 */
public class ResultsScreen extends BaseMenuScreen
{
    public ResultsScreen(ScreenCanvas canvas, String search, String region)
    {
        super("Results", "Results for " + search + " (" + region + ")", canvas);
        items = new ScreenItem[] { new ItemAction(this, getLabels().getActionLabel(), 0) };
    }
}
