// Stand-in for the Mobile Ads SDK's LoadAdError (com.google.android.gms.ads.LoadAdError).
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
