package ads;

/**
 * The detail banner's placement, for its paid events.
 */
public final class AdPosition {
    public static final app.ads.AdPlacement BANNER_DETAIL = app.ads.AdPlacement.BANNER_DETAIL;
}
