// Stand-in for the Mobile Ads SDK's AdRequest (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    // AdRequest.Builder
    public static final class Builder {
    }
}
