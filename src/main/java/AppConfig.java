import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Settings and layout metrics shared by all screens.
 */
public class AppConfig
{
    public static Font textFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    private static AppConfig instance;

    public static AppConfig getInstance()
    {
        if (instance == null)
        {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getBaseUrl()
    {
        return "http://localhost/movies";
    }

    public String getApiKey()
    {
        return "movies-api";
    }

    /**
     * The metrics don't depend on the size; wrapText(String) fills ScreenCanvas.screenWidth, which
     * the canvas has updated before this call.
     */
    public void setSize(int width, int height)
    {
    }

    /**
     * Titles are shown as they are given.
     */
    public String formatTitle(String title)
    {
        return title;
    }

    public String[] wrapText(String text)
    {
        return wrapText(text, textFont, ScreenCanvas.screenWidth - getSidePadding());
    }

    /**
     * Splits text at spaces into lines no wider than width; a word too wide stands alone.
     */
    public String[] wrapText(String text, Font font, int width)
    {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        while (start <= text.length())
        {
            int end = text.indexOf(' ', start);
            if (end < 0)
            {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            if (line.length() > 0 && font.stringWidth(line + " " + word) > width)
            {
                lines.addElement(line);
                line = "";
            }
            line = line.length() == 0 ? word : line + " " + word;
        }
        if (line.length() > 0)
        {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Rows of rowHeight pixels needed to cover pixels.
     */
    public int computeScroll(int pixels, int rowHeight)
    {
        return (pixels + rowHeight - 1) / rowHeight;
    }

    public int getLineSpacing()
    {
        return 4;
    }

    public int getRowSpacing()
    {
        return 2;
    }

    public int getPadding()
    {
        return 3;
    }

    public int getSidePadding()
    {
        return 10;
    }

    public int getTitleHeight()
    {
        return textFont.getHeight() + 2 * getPadding();
    }
}
