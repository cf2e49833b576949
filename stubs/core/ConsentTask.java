// Stand-in for the consent SDK's consent-info request (zzbx, also written h0.l1_2): it succeeds without network, reporting consent and privacy options as required and loading the form.
package core;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.b8;
import com.google.android.gms.internal.consent_sdk.h3_2;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.ump.ConsentInformation;

import listeners.ViewOwnerListener;

public class ConsentTask implements Runnable {
    public final b8 loader;
    public final m5.e_2 parameters;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public ConsentTask(b8 loader, Activity activity, m5.e_2 parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success, ViewOwnerListener failure, int attempts, int delay) {
        this.loader = loader;
        this.parameters = parameters;
        this.success = success;
    }

    @Override
    public void run() {
        h3_2 info = loader.info;
        info.privacyOptionsStatus = m5.d_2.REQUIRED;
        info.c.c.set(parameters);
        loader.formLoader.d.set(new l_2());
        success.onConsentInfoUpdateSuccess();
    }
}
