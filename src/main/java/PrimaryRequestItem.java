/**
 * When activated, builds a request from the configured base URL, request parameter 0, the API key,
 * screen size, touch support, version "14" and the stored language and platform. It then has
 * RequestValidator check the request's string form against request parameter 1. On success it
 * marks the settings valid, completes setup and shows screen 3 (a TextScreen); on failure it shows
 * screen 6 (a HelpScreen).
 */
class PrimaryRequestItem extends ScreenItem
{
    private final MovieMenuScreen target;

    PrimaryRequestItem(MovieMenuScreen target, String label, int position)
    {
        super(label, position);
        this.target = target;
    }

    public void activate()
    {
        final RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setBaseUrl(target.config.getBaseUrl());
        requestBuilder.addParam(target.getMidlet().getRequestParams()[0]);
        requestBuilder.addParam(target.config.getApiKey());
        // Secure mode is fixed to true here, whereas SecondaryRequestItem ties it to the first-run
        // state.
        requestBuilder.setSecure(true);
        requestBuilder.setHeight(ScreenCanvas.screenHeight);
        requestBuilder.setWidth(ScreenCanvas.screenWidth);
        requestBuilder.setTouch(target.canvas.hasPointerEvents());
        requestBuilder.setVersion("14");
        requestBuilder.setLanguage(target.settings.getLanguage());
        requestBuilder.setPlatform(target.settings.getPlatform());
        System.out.println(requestBuilder);
        boolean valid = RequestValidator.isValid(target.getMidlet().getRequestParams()[1], requestBuilder.toString());
        if (valid)
        {
            // The settings are marked valid before setup is completed and the screen changes.
            target.settings.setValid(true);
            target.getMidlet().completeSetup();
            target.canvas.showScreen(3);
        }
        else
        {
            target.canvas.showScreen(6);
        }
    }
}
