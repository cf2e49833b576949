package ads;

/**
 * app.ads.AdPlacement as WxBookDetailActivity names it.
 */
public final class AdPosition {
    public static final app.ads.AdPlacement BANNER_DETAIL = app.ads.AdPlacement.BANNER_DETAIL;
}
