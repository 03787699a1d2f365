/**
 * The root screen: one item for each screen that ScreenCanvas builds by id. Its back action leaves
 * the canvas.
 */
public class MainMenuScreen extends BaseScreen
{
    private static final String[] LABELS = { "Movies", "Search", "History", "Favourites", "Help" };
    private static final int[] SCREENS = { 1, 8, 4, 5, 6 };

    public MainMenuScreen(String title, ScreenCanvas canvas)
    {
        super(title, canvas);
        items = new ScreenItem[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++)
        {
            final int screen = SCREENS[i];
            items[i] = new ScreenItem(LABELS[i], i)
            {
                public void activate()
                {
                    MainMenuScreen.this.canvas.showScreen(screen);
                }
            };
        }
    }

    /**
     * Unlicensed runs show the second label as header, as the other screens do.
     */
    public void refreshMenu()
    {
        setHeader(getLabels().getSecondLabel());
    }

    public void goBack()
    {
        canvas.goBack();
    }
}
