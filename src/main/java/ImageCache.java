import javax.microedition.lcdui.Image;

/**
 * The 21-pixel image drawn above the title when the country is "FR": blank placeholder art as
 * wide as the screen, made again after a size change.
 */
public class ImageCache
{
    private static ImageCache instance;
    private Image image;

    public static ImageCache getInstance()
    {
        if (instance == null)
        {
            instance = new ImageCache();
        }
        return instance;
    }

    public Image getImage()
    {
        if (image == null)
        {
            image = Image.createImage(ScreenCanvas.screenWidth, 21);
        }
        return image;
    }

    public void clear()
    {
        image = null;
    }
}
