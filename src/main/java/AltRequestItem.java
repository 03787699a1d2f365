/**
 * Second item of the movie menu: the screen's own back action.
 */
class AltRequestItem extends ScreenItem
{
    private final BaseScreen target;

    AltRequestItem(BaseScreen target, String label, int position)
    {
        super(label, position);
        this.target = target;
    }

    public void activate()
    {
        target.goBack();
    }
}
