// Stand-in for the Mobile Ads SDK's VideoOptions (com.google.android.gms.ads.VideoOptions).
package o2;

public final class z_2 {
    public z_2(y_2 builder) {
    }
}
