import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Fixed screen that shows the body text wrapped to the screen width, with one action item.
 */
public class TextScreen extends BaseScreen
{
    public TextScreen(ScreenCanvas canvas)
    {
        super("", canvas);
        setHeader(getLabels().getBodyLabel());
        setItems(createItems());
    }

    public void paint(Graphics g)
    {
        Font font = AppConfig.textFont;
        g.setFont(font);
        StringBuffer b = new StringBuffer();
        b.append(getLabels().getBodyText());
        // Re-wrapped on every paint, so size changes take effect without updateLayout.
        String[] wrapText = layout.wrapText(b.toString(), font, ScreenCanvas.screenWidth - layout.getSidePadding());
        // The text starts a quarter of the way down the screen.
        int start = ScreenCanvas.screenHeight / 4;
        for (int i = 0; i < wrapText.length; i++)
            g.drawString(wrapText[i], ScreenCanvas.screenWidth / 2, start + i * (font.getHeight() + layout.getRowSpacing()), Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Empty, so up and down keys do nothing on this screen.
     */
    public void setVisibleState(boolean visible)
    {
    }

    public void refreshSelection()
    {
    }

    private ScreenItem[] createItems()
    {
        return new ScreenItem[]
                {
                       new ItemAction(this, getLabels().getActionLabel(), 0)
                };
    }
}
