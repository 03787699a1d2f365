/**
 * List-screen counterpart of PrimaryRequestItem. It builds the same request, but its first
 * parameter comes from the screen's option 0, it validates against option 1, and it enables secure
 * mode only when the midlet is not on its first run. A valid result marks the settings valid,
 * completes setup and shows screen 3; otherwise screen 6 is shown. The options array must have at
 * least two entries.
 */
class SecondaryRequestItem extends ScreenItem
{
    private final ListScreen target;

    SecondaryRequestItem(ListScreen target, String label, int position)
    {
        super(label, position);
        this.target = target;
    }

    public void activate()
    {
        final RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setBaseUrl(target.config.getBaseUrl());
        requestBuilder.addParam(ListScreen.getOptions(target)[0]);
        requestBuilder.addParam(target.config.getApiKey());
        requestBuilder.setSecure(!target.getMidlet().isFirstRun());
        requestBuilder.setHeight(ScreenCanvas.screenHeight);
        requestBuilder.setWidth(ScreenCanvas.screenWidth);
        requestBuilder.setTouch(target.canvas.hasPointerEvents());
        requestBuilder.setVersion("14");
        requestBuilder.setLanguage(target.settings.getLanguage());
        requestBuilder.setPlatform(target.settings.getPlatform());
        boolean valid = RequestValidator.isValid(ListScreen.getOptions(target)[1], requestBuilder.toString());
        if(valid)
        {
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
