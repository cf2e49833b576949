// Stand-in for the Mobile Ads SDK's AdListener (com.google.android.gms.ads.AdListener).
package o2;

public abstract class c_2 {
    public void onAdFailedToLoad(o_2 error) {
    }

    public void onAdLoaded() {
    }
}
