// Stand-in for the Mobile Ads SDK's AdLoadCallback (com.google.android.gms.ads.AdLoadCallback).
package o2;

public abstract class d_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(o_2 error) {
    }
}
