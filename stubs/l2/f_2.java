// Stand-in for the consent SDK's merged listener; code 24: the retried consent-info request succeeded, so the retry is over.
package l2;

import com.google.android.gms.internal.consent_sdk.h3_2;
import com.google.android.ump.ConsentInformation;

public final class f_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final h3_2 info;

    public f_2(h3_2 info, int code) {
        this.info = info;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        synchronized (info.e) {
            info.h = false;
        }
    }
}
