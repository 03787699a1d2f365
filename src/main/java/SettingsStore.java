/**
 * The device's settings: its locale and platform, which go into requests, and the region that
 * searches are for.
 */
public class SettingsStore
{
    private static SettingsStore instance;
    private boolean valid;

    public static SettingsStore getInstance()
    {
        if (instance == null)
        {
            instance = new SettingsStore();
        }
        return instance;
    }

    public String getLanguage()
    {
        return System.getProperty("microedition.locale");
    }

    public String getPlatform()
    {
        return System.getProperty("microedition.platform");
    }

    /**
     * Records whether the last request was valid.
     */
    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    /**
     * The country part of the locale, such as "US" in "en-US"; "IN" when the locale names no
     * country.
     */
    public String getRegion()
    {
        String locale = getLanguage();
        int dash = locale == null ? -1 : locale.indexOf('-');
        return dash < 0 ? "IN" : locale.substring(dash + 1);
    }
}
