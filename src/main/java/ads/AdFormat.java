package ads;

/**
 * app.ads.AdPlacement as RewardedAdRetryCallback names it.
 */
public final class AdFormat {
    public static final app.ads.AdPlacement REWARDED = app.ads.AdPlacement.REWARDED;
}
