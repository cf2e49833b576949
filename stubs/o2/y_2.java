// Stand-in for the Mobile Ads SDK's VideoOptions.Builder (com.google.android.gms.ads.VideoOptions.Builder).
package o2;

public final class y_2 {
    // startMuted
    public boolean a;
}
