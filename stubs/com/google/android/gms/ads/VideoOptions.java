// Stand-in for the Mobile Ads SDK's VideoOptions (com.google.android.gms.ads.VideoOptions).
package com.google.android.gms.ads;

public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    // VideoOptions.Builder
    public static final class Builder {
        public boolean startMuted;
    }
}
