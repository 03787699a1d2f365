/*
 * Static screen that draws the label set's body text, wrapped to the screen width minus side
 * padding and centred from a quarter of the way down. It carries one action item and ignores
 * selection moves and back.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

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
        String[] lines = layout.wrapText(getLabels().getBodyText(), font, ScreenCanvas.screenWidth - layout.getSidePadding());
        // A screen height of 320 puts the first line's top at 80, and each later line moves down
        // by font height plus row spacing.
        int start = ScreenCanvas.screenHeight / 4;
        for (int i = 0; i < lines.length; i++)
            g.drawString(lines[i], ScreenCanvas.screenWidth / 2, start + i * (font.getHeight() + layout.getRowSpacing()), Graphics.HCENTER | Graphics.TOP);
    }

    public void moveSelection(boolean up)
    {
    }

    public void goBack()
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
