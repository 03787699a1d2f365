/*
 * Shows a centred, wrapped title above two request items labelled with the caller's option
 * strings. When the fourth request parameter is "FR", it also draws a banner image and extends the
 * scroll range. The constructor and updateLayout both let BaseMenuScreen compute contentY and
 * visibleHeight, then add the banner's 21 pixels plus line spacing and recompute maxScrollIndex.
 * paint offsets everything by scrollBase on touch devices, or by scroll index times 20 otherwise.
 * SecondaryRequestItem reads the options array through getOptions.
 */
import javax.microedition.lcdui.Graphics;

public class ListScreen extends BaseMenuScreen
{
    private String title;
    private String[] options;
    private String firstOption;
    private String secondOption;
    public ListScreen(ScreenCanvas canvas, String[] options, String firstOption, String secondOption, String title)
    {
        super("", AppConfig.getInstance().formatTitle(title), canvas);
        this.secondOption = secondOption;
        this.firstOption = firstOption;
        this.title =title;
        this.options = options;
        // The header starts as the first label and is swapped for the second one when the midlet
        // reports it is not licensed.
        setHeader(getLabels().getFirstLabel());
        if(!canvas.getMidlet().isLicensed())
        {
            setHeader(getLabels().getSecondLabel());
        }
        // Built only after firstOption and secondOption are assigned, because createItems reads
        // them.
        items = createItems();
        if(getMidlet().getRequestParams()[3].equals("FR"))
        {
            int adHeight = 21;
            int lineSpacing = layout.getLineSpacing();
            // Adds the banner height and one line spacing to the content height computed by the
            // base class, so scrolling can reach the last item.
            contentY += adHeight + lineSpacing;
            // Content that fits the visible area needs no scrolling; otherwise, for example,
            // contentY 300 and visibleHeight 200 give computeScroll(100, 20) + 3.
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
        // Rewraps the stored title for the current size before the base layout runs.
        lines = layout.wrapText(title);
        super.updateLayout();
        // Repeats the constructor's banner adjustment after each relayout, so maxScrollIndex
        // matches the new size.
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
        // Shows screen 0, which createScreen maps to the main menu, then passes direction 1 to
        // that menu's selectItem through forwardKey.
        canvas.showScreen(0);
        canvas.forwardKey(1);
    }

    public void paint(Graphics g)
    {
        int lineHeight = AppConfig.textFont.getHeight() + layout.getRowSpacing();
        // Title text starts below the title height plus two paddings.
        int titleY = layout.getTitleHeight() + 2 * layout.getPadding();
        if (ScreenCanvas.pointerSupported)
        {
            if(getMidlet().getRequestParams()[3].equals("FR"))
            {
                g.drawImage(ImageCache.getInstance().getImage(), ScreenCanvas.screenWidth / 2, titleY - scrollBase, Graphics.TOP | Graphics.HCENTER);
                // Moves the title lines below the 21-pixel banner and one line spacing.
                titleY += 21 + layout.getLineSpacing();
            }
            for (int i = 0; i < lines.length; i++)
            {
                // Lines equal to "*" are not drawn but still use a row, because i keeps advancing.
                if(!lines[i].equals("*"))
                {
                    g.drawString(lines[i], ScreenCanvas.screenWidth / 2, titleY - scrollBase + i * lineHeight, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
        else
        {
            // Without a pointer, the offset is the scroll index times a fixed 20 pixels; index 3,
            // for example, shifts content up 60 pixels.
            int listItemHeight = 20;
            if(getMidlet().getRequestParams()[3].equals("FR"))
            {
                g.drawImage(ImageCache.getInstance().getImage(), ScreenCanvas.screenWidth / 2, titleY - getScrollIndex() * listItemHeight, Graphics.TOP | Graphics.HCENTER);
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
        return new ScreenItem[]
                {
                       new SecondaryRequestItem(this, firstOption, 0), new TertiaryRequestItem(this, secondOption, 1)
                };
    }

    /**
     * Static accessor that SecondaryRequestItem uses to read option values 0 and 1.
     */
    static String[] getOptions(ListScreen screen)
    {
        return screen.options;
    }
}
