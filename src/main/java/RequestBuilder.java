/**
 * Builds a request URL: the base URL, the params as path segments, then each device value
 * as a query parameter in the order it was set.
 */
public class RequestBuilder
{
    private String baseUrl = "";
    private StringBuffer params = new StringBuffer();
    private StringBuffer query = new StringBuffer();

    public void setBaseUrl(String baseUrl)
    {
        this.baseUrl = baseUrl;
    }

    public void addParam(String param)
    {
        params.append('/').append(param);
    }

    public void setSecure(boolean secure)
    {
        add("secure", String.valueOf(secure));
    }

    public void setHeight(int height)
    {
        add("height", String.valueOf(height));
    }

    public void setWidth(int width)
    {
        add("width", String.valueOf(width));
    }

    public void setTouch(boolean touch)
    {
        add("touch", String.valueOf(touch));
    }

    public void setVersion(String version)
    {
        add("version", version);
    }

    public void setLanguage(String language)
    {
        add("language", language);
    }

    public void setPlatform(String platform)
    {
        add("platform", platform);
    }

    private void add(String name, String value)
    {
        query.append(query.length() == 0 ? '?' : '&').append(name).append('=').append(value);
    }

    public String toString()
    {
        return baseUrl + params + query;
    }
}
