/**
 * The favourite movies, with one action back to the main menu.
 */
public class FavouritesScreen extends BaseMenuScreen
{
    public FavouritesScreen(ScreenCanvas canvas)
    {
        super("Favourites", "No favourite movies yet.", canvas);
        items = new ScreenItem[] { new ItemAction(this, getLabels().getActionLabel(), 0) };
    }
}
