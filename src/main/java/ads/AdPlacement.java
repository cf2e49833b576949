package ads;

/**
 * The reader banner's placement, for its paid events.
 */
public final class AdPlacement {
    public static final app.ads.AdPlacement BANNER_READ = app.ads.AdPlacement.BANNER_READ;
}
