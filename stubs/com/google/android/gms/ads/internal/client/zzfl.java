// Stand-in for the Mobile Ads SDK's VideoOptions parcel (zzfl).
package com.google.android.gms.ads.internal.client;
import com.google.android.gms.ads.VideoOptions;

public final class zzfl {
    public zzfl(VideoOptions options) {
    }
}
