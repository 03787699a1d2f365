/**
 * The app's named text entries; "Movies" is the one entry, with the titles and labels of the
 * screens.
 */
public class MovieRepository
{
    /**
     * The entry called name, or null. Its texts don't depend on the request params.
     */
    public static MovieRepository lookup(String name, String[] params)
    {
        return name.equals("Movies") ? new MovieRepository() : null;
    }

    public String getTitle()
    {
        return "Watch the latest movie clips on your phone";
    }

    public String getFirstLabel()
    {
        return "Movies";
    }

    public String getSecondLabel()
    {
        return "Movies (unlicensed)";
    }

    public String getPrimaryLabel()
    {
        return "Watch";
    }

    public String getSecondaryLabel()
    {
        return "Back";
    }

    public String getBodyLabel()
    {
        return "Ready";
    }

    public String getBodyText()
    {
        return "Setup is complete. The movie clips are ready to watch.";
    }

    public String getActionLabel()
    {
        return "Movies";
    }
}
