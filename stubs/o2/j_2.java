// Stand-in for the Mobile Ads SDK's banner AdView (com.google.android.gms.ads.AdView): a load succeeds at once, empty, worth nothing.
package o2;

import android.content.Context;
import android.widget.FrameLayout;

import bindings.Binding;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;

public final class j_2 extends FrameLayout {
    public AdSize adSize;
    public c_2 adListener;
    public Binding paidEventListener;

    public j_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
    }

    public final void setAdSize(AdSize size) {
        adSize = size;
    }

    public final AdSize getAdSize() {
        return adSize;
    }

    public final void setAdListener(c_2 listener) {
        adListener = listener;
    }

    public final void setOnPaidEventListener(Binding listener) {
        paidEventListener = listener;
    }

    // loadAd: loaded, then the impression's paid event
    public final void b(h_2 request) {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(new AdValue(0, "USD"));
        }
    }

    // destroy
    public final void a() {
    }

    // pause
    public final void c() {
    }

    // resume
    public final void d() {
    }
}
