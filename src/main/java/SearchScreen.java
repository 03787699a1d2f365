/**
 * The search term and region; its item opens the results for them.
 */
public class SearchScreen extends BaseMenuScreen
{
    public SearchScreen(ScreenCanvas canvas, final String search, final String region)
    {
        super("Search", search + " (" + region + ")", canvas);
        items = new ScreenItem[]
                {
                        new ScreenItem("Find", 0)
                        {
                            public void activate()
                            {
                                SearchScreen.this.canvas.showResultsScreen(search, region);
                            }
                        }
                };
    }
}
