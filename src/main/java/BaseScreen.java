import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A screen drawn into its own off-screen image: a header bar, the content from paint, and the
 * items as a list with one selected. ScreenCanvas routes keys and pointer releases to it.
 */
public abstract class BaseScreen
{
    protected ScreenCanvas canvas;
    protected AppConfig config = AppConfig.getInstance();
    protected AppConfig layout = config;
    protected SettingsStore settings = SettingsStore.getInstance();
    protected ScreenItem[] items = new ScreenItem[0];
    private String header;
    private int selected;

    public BaseScreen(String header, ScreenCanvas canvas)
    {
        this.header = header;
        this.canvas = canvas;
    }

    public Image getImage()
    {
        int width = ScreenCanvas.screenWidth;
        Image image = Image.createImage(width, ScreenCanvas.screenHeight);
        Graphics g = image.getGraphics();
        g.setFont(AppConfig.textFont);
        paint(g);
        for (int i = 0; i < items.length; i++)
        {
            int y = getItemY(items[i].position);
            if (i == selected)
            {
                g.setColor(0xC0D0FF);
                g.fillRect(0, y, width, getRowHeight());
                g.setColor(0);
            }
            g.drawString(items[i].label, width / 2, y, Graphics.TOP | Graphics.HCENTER);
        }
        // The header bar is drawn last, so scrolled content passes under it.
        g.setColor(0x203060);
        g.fillRect(0, 0, width, layout.getTitleHeight());
        g.setColor(0xFFFFFF);
        g.drawString(header, width / 2, layout.getPadding(), Graphics.TOP | Graphics.HCENTER);
        return image;
    }

    /**
     * Draws the screen's own content; getImage adds the items and the header.
     */
    public void paint(Graphics g)
    {
    }

    public void updateLayout()
    {
    }

    /**
     * Up (true) or down (false) moves the selection by one item.
     */
    public void moveSelection(boolean up)
    {
        selectItem(up ? -1 : 1);
    }

    public void selectItem(int direction)
    {
        selected = Math.max(0, Math.min(items.length - 1, selected + direction));
    }

    /**
     * Activates the selected item.
     */
    public void activateSelected()
    {
        items[selected].activate();
    }

    /**
     * The screen's own back action: the main menu.
     */
    public void goBack()
    {
        canvas.showScreen(0);
    }

    /**
     * A release on an item's row selects and activates it.
     */
    public void handlePointer(int x, int y, ScreenCanvas canvas)
    {
        for (int i = 0; i < items.length; i++)
        {
            int top = getItemY(items[i].position);
            if (y >= top && y < top + getRowHeight())
            {
                selected = i;
                activateSelected();
                return;
            }
        }
    }

    /**
     * Top of the item row at position; here a list under the header.
     */
    protected int getItemY(int position)
    {
        return layout.getTitleHeight() + layout.getPadding() + position * getRowHeight();
    }

    protected int getRowHeight()
    {
        return AppConfig.textFont.getHeight() + layout.getRowSpacing();
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    public void setItems(ScreenItem[] items)
    {
        this.items = items;
    }

    public MovieRepository getLabels()
    {
        return MovieRepository.lookup("Movies", getMidlet().getRequestParams());
    }

    public StartScreen getMidlet()
    {
        return canvas.getMidlet();
    }
}
