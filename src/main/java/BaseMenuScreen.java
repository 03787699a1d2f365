import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.StringItem;

/**
 * A scrolling screen: the title wrapped into lines, the items under it. Touch scrolls by pixels
 * (scrollBase); keys scroll by 20-pixel rows, at most maxScrollIndex of them.
 */
public abstract class BaseMenuScreen extends BaseScreen
{
    protected StringItem titleField;
    protected String[] lines;
    /**
     * Where the items start, under the title.
     */
    protected int contentY;
    protected int visibleHeight;
    protected int maxScrollIndex;
    protected int scrollBase;
    private int scrollIndex;

    public BaseMenuScreen(String header, String title, ScreenCanvas canvas)
    {
        super(header, canvas);
        titleField = new StringItem(null, title);
        lines = layout.wrapText(title);
        layoutContent();
    }

    /**
     * Subclasses wrap lines for the new size before calling this.
     */
    public void updateLayout()
    {
        layoutContent();
    }

    private void layoutContent()
    {
        contentY = layout.getTitleHeight() + 2 * layout.getPadding() + lines.length * getRowHeight();
        visibleHeight = ScreenCanvas.screenHeight;
        maxScrollIndex = contentY - visibleHeight <= 0 ? 0 : layout.computeScroll(contentY - visibleHeight, 20) + 3;
    }

    public void paint(Graphics g)
    {
        int y = layout.getTitleHeight() + 2 * layout.getPadding() - getScrolled();
        for (int i = 0; i < lines.length; i++)
        {
            g.drawString(lines[i], ScreenCanvas.screenWidth / 2, y + i * getRowHeight(), Graphics.TOP | Graphics.HCENTER);
        }
    }

    protected int getItemY(int position)
    {
        return contentY + position * getRowHeight() - getScrolled();
    }

    private int getScrolled()
    {
        return ScreenCanvas.pointerSupported ? scrollBase : getScrollIndex() * 20;
    }

    public int getScrollIndex()
    {
        return scrollIndex;
    }

    public void scrollBy(int pixels)
    {
        scrollBase = Math.max(0, Math.min(maxScrollIndex * 20, scrollBase + pixels));
    }

    /**
     * Keys move the selection and scroll one row.
     */
    public void moveSelection(boolean up)
    {
        super.moveSelection(up);
        scrollIndex = Math.max(0, Math.min(maxScrollIndex, scrollIndex + (up ? -1 : 1)));
    }
}
