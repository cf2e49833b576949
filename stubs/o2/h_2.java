// Stand-in for the Mobile Ads SDK's AdRequest (com.google.android.gms.ads.AdRequest).
package o2;

public final class h_2 {
    public h_2(g_2 builder) {
    }
}
