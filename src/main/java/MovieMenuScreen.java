/*
 * Menu screen whose title comes from the "Movies" entry that MovieRepository returns for the
 * midlet's request parameters, with two request items labelled from the label set. Like
 * ListScreen, it picks its header by licence status, adds a 21-pixel banner and extra scroll range
 * when request parameter 3 is "FR", and paints offset by scrollBase on touch devices or by scroll
 * index times 20 otherwise. updateLayout rewraps titleField's current text before the base
 * relayout.
 */
import javax.microedition.lcdui.Graphics;

public class MovieMenuScreen extends BaseMenuScreen
{

    public MovieMenuScreen(ScreenCanvas canvas)
    {
        super("", AppConfig.getInstance().formatTitle(MovieRepository.lookup("Movies", canvas.getMidlet().getRequestParams()).getTitle()), canvas);
        // The first label is the default; an unlicensed midlet gets the second label instead.
        setHeader(getLabels().getFirstLabel());
        if(!canvas.getMidlet().isLicensed())
        {
            setHeader(getLabels().getSecondLabel());
        }
        items = createItems();
        // With the banner, contentY 300 and visibleHeight 200 give computeScroll(100, 20) + 3; at
        // a contentY of 200 or less, maxScrollIndex is 0.
        if(getMidlet().getRequestParams()[3].equals("FR"))
        {
            int adHeight = 21;
            int lineSpacing = layout.getLineSpacing();
            contentY += adHeight + lineSpacing;
            if (contentY - visibleHeight <= 0)
            {
                maxScrollIndex = 0;
            }
            else
            {
                maxScrollIndex = layout.computeScroll(contentY - visibleHeight, 20) + 3;
            }
        }
    }

    public void updateLayout()
    {
        // Wraps the current titleField text, not a stored copy, so title changes show after a
        // relayout.
        lines = layout.wrapText(titleField.getText());
        super.updateLayout();
        if(getMidlet().getRequestParams()[3].equals("FR"))
        {
            int adHeight = 21;
            int lineSpacing = layout.getLineSpacing();
            contentY += adHeight + lineSpacing;
            if (contentY - visibleHeight <= 0)
            {
                maxScrollIndex = 0;
            }
            else
            {
                maxScrollIndex = layout.computeScroll(contentY - visibleHeight, 20) + 3;
            }
        }
    }

    public void goBack()
    {
        // Returns to the main menu (screen 0) and forwards direction 1 to its selectItem.
        canvas.showScreen(0);
        canvas.forwardKey(1);
    }

    public void paint(Graphics g)
    {
        int lineHeight = AppConfig.textFont.getHeight() + layout.getRowSpacing();
        int titleY = layout.getTitleHeight() + 2 * layout.getPadding();
        if (ScreenCanvas.pointerSupported)
        {
            if(getMidlet().getRequestParams()[3].equals("FR"))
            {
                // The banner is drawn at the unscrolled title position and scrolls along with the
                // text.
                g.drawImage(ImageCache.getInstance().getImage(), ScreenCanvas.screenWidth / 2, titleY - scrollBase, Graphics.TOP | Graphics.HCENTER);
                titleY += 21 + layout.getLineSpacing();
            }
            for (int i = 0; i < lines.length; i++)
            {
                // Rows holding "*" are left blank while keeping their vertical slot.
                if(!lines[i].equals("*"))
                {
                    g.drawString(lines[i], ScreenCanvas.screenWidth / 2, titleY - scrollBase + i * lineHeight, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
        else
        {
            // The keypad path scrolls in fixed 20-pixel steps per scroll index.
            int listItemHeight = 20;
            if(getMidlet().getRequestParams()[3].equals("FR"))
            {
                g.drawImage(ImageCache.getInstance().getImage(), ScreenCanvas.screenWidth / 2,  titleY - getScrollIndex() * listItemHeight, Graphics.TOP | Graphics.HCENTER);
                titleY += 21 + layout.getLineSpacing();
            }
            for (int i = 0; i < lines.length; i++)
            {
               if(!lines[i].equals("*"))
               {
                   g.drawString(lines[i], ScreenCanvas.screenWidth / 2, titleY - getScrollIndex() * listItemHeight + i * lineHeight, Graphics.TOP | Graphics.HCENTER);
               }
            }
        }
    }

    private ScreenItem[] createItems()
    {
        // PrimaryRequestItem at position 0 validates against this screen's request parameters;
        // AltRequestItem sits at position 1.
        return new ScreenItem[]
                {
                        new PrimaryRequestItem(this, getLabels().getPrimaryLabel(), 0), new AltRequestItem(this, getLabels().getSecondaryLabel(), 1)
                };
    }
}
