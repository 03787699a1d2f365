/*
 * Builds a titleless form holding a centred image item above a text item, both empty until
 * setImage and setText fill them, with the OK command attached. The command is a public constant,
 * so a listener or a test can send or compare against the same object.
 */
package app.ui.forms.welcome;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

/**
 * Form with an image and a text item, and the OK command that leaves it.
 */
public class WelcomeForm extends Form
{
    public static final Command OK_COMMAND = new Command("OK", Command.OK, 1);

    private ImageItem imageItem = new ImageItem(null, null, ImageItem.LAYOUT_CENTER, null);
    private StringItem textItem = new StringItem(null, null);

    public WelcomeForm(Display display)
    {
        super(null);
        // Appended in this order, so the image is item 0 and the text item 1.
        append(imageItem);
        append(textItem);
        addCommand(OK_COMMAND);
    }

    public void setImage(Image image)
    {
        imageItem.setImage(image);
    }

    public void setText(String text)
    {
        textItem.setText(text);
    }
}
