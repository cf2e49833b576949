// Stand-in for the Mobile Ads SDK's AdLoader (com.google.android.gms.ads.AdLoader): a load succeeds at once with an empty native ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbq;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    public final zzbq client;

    public AdLoader(zzbq client) {
        this.client = client;
    }

    public final void loadAd(AdRequest request) {
        if (client.nativeAdListener != null) {
            client.nativeAdListener.listener.onNativeAdLoaded(new NativeAd());
        }
    }

    // AdLoader.Builder
    public static final class Builder {
        public final zzbq client = new zzbq();

        public Builder(Context context, String adUnitId) {
        }

        // The stand-in's loads never fail, so the listener hears nothing.
        public final Builder withAdListener(AdListener listener) {
            return this;
        }

        public final AdLoader build() {
            return new AdLoader(client);
        }
    }
}
