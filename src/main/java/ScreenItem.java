/**
 * An entry of a screen's item list, drawn in row position; activate is what choosing it does.
 */
public abstract class ScreenItem
{
    final String label;
    final int position;

    public ScreenItem(String label, int position)
    {
        this.label = label;
        this.position = position;
    }

    public abstract void activate();
}
