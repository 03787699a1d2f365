/**
 * Item that goes back to the main menu.
 */
class ItemAction extends ScreenItem
{
    private final BaseScreen target;

    ItemAction(BaseScreen target, String label, int position)
    {
        super(label, position);
        this.target = target;
    }

    public void activate()
    {
        target.canvas.showScreen(0);
    }
}
