// Stand-in for the Mobile Ads SDK's error log (com.google.android.gms.ads.internal.util.client.zzm).
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
