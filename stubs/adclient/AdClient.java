// Stand-in for the Mobile Ads client singleton; settings.zzd reads a flag, and every flag is off.
package adclient;

import com.google.android.gms.internal.ads.zzbjg;

public final class AdClient {
    public static final AdClient instance = new AdClient();
    public final Settings settings = new Settings();

    public static final class Settings {
        public Object zzd(zzbjg flag) {
            return Boolean.FALSE;
        }
    }
}
