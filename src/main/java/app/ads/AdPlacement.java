package app.ads;

/**
 * Where a paid ad event comes from; CompletionBinding reports it with the event.
 */
public enum AdPlacement {
    BANNER_MAIN,
    BANNER_READ,
    BANNER_DETAIL,
    REWARDED
}
