// Stand-in for the Mobile Ads SDK's AdLoader.Builder (com.google.android.gms.ads.AdLoader.Builder).
package o2;

import android.content.Context;

public final class e_2 {
    public final v2.f0_2 b = new v2.f0_2();

    public e_2(Context context, String adUnitId) {
    }

    // withAdListener: the stand-in's loads never fail, so the listener hears nothing.
    public final e_2 b(c_2 listener) {
        return this;
    }

    // build
    public final f_2 a() {
        return new f_2(b);
    }
}
