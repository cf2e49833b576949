package ads;

/**
 * The rewarded ad's placement, for its paid events.
 */
public final class AdFormat {
    public static final app.ads.AdPlacement REWARDED = app.ads.AdPlacement.REWARDED;
}
