// Stand-in for the Mobile Ads SDK's LoadAdError (com.google.android.gms.ads.LoadAdError).
package o2;

public class o_2 {
    public final int a;
    public final String b;
    public final String c;

    public o_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
