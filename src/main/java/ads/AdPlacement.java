package ads;

/**
 * app.ads.AdPlacement as ReadActivity names it.
 */
public final class AdPlacement {
    public static final app.ads.AdPlacement BANNER_READ = app.ads.AdPlacement.BANNER_READ;
}
