// Stand-in for the Mobile Ads SDK's AppOpenAd (com.google.android.gms.ads.appopen.AppOpenAd): a load succeeds at once; a show reports shown, then dismissed.
package q2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import o2.d_2;
import o2.h_2;

public final class b_2 {
    public FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, h_2 request, d_2 callback) {
        callback.onAdLoaded(new b_2());
    }

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public final void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
