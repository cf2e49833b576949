// Stand-in for the Mobile Ads SDK's AdRequest.Builder (com.google.android.gms.ads.AdRequest.Builder).
package o2;

public final class g_2 {
}
