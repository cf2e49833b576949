// Stand-in for the Mobile Ads SDK's NativeAdOptions parcel.
package com.google.android.gms.internal.ads;

/**
 * Ignores arguments the SDK's parcel would store.
 */
public final class zzbmk {
    public zzbmk(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, com.google.android.gms.ads.internal.client.zzfl videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean tapsAllowed, int swipeCount) {
    }
}
