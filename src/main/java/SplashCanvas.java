/*
 * Full-screen loading canvas that starts its own thread on construction and repaints about every
 * 100 ms for three seconds. It then asks the platform to open a fixed URL and exits the midlet
 * whether or not that request succeeds. paint fills a dark background, centres the logo when one
 * is set and writes a centred "Loading..." line near the bottom.
 */
import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final public class SplashCanvas extends Canvas implements Runnable
{

    private static Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private static Image logoImage = null;
    private MoviesMidlet midlet;
    private int waitSeconds = 3;
    private String url = "http://m.youtube.com/results?client=mv-google&hl=en&gl=IN&q=movies&submit=Search";

    public SplashCanvas(MoviesMidlet midlet)
    {
        setFullScreenMode(true);
        this.midlet = midlet;
        new Thread(this).start();
    }

    private synchronized void openUrl()
    {
        try
        {
            System.out.println("Opening " + url);
            // A true result, a false result and a thrown exception all end in exitApp.
            if (midlet.platformRequest(url))
            {
                midlet.exitApp();
                return;
            }
        }
        catch (Exception ex)
        {
        }
        midlet.exitApp();
    }

    public final void run()
    {
        long startTime = (new Date()).getTime();
        // Compares elapsed whole seconds, so the loop ends once 3000 ms have passed.
        while ((((new Date()).getTime() - startTime) / 1000L) < waitSeconds)
        {
            repaint();
            try
            {
                Thread.sleep(100);
            } catch (Exception ex)
            {
            }
        }
        openUrl();
    }

    //Overrides.
    public final void paint(Graphics g)
    {
        // Background
        g.setColor(0x080808);
        g.fillRect(0, 0, getWidth(), getHeight());

        // Logo
        if (logoImage != null)
        {
            g.drawImage(logoImage, getWidth() / 2 - logoImage.getWidth() / 2, getHeight() / 4, Graphics.TOP | Graphics.LEFT);
        }

        // Loading text
        String loading = "Loading...";
        g.setColor(0xFFFFFF);
        g.setFont(font);
        // Places the text's top one line height plus 6 pixels above the bottom; a height of 320
        // with font height 14 gives y 300.
        g.drawString(loading, getWidth() / 2 - font.stringWidth(loading) / 2, getHeight() - 3 - (font.getHeight() + 3),
                Graphics.TOP | Graphics.LEFT);
    }
}
