// Stand-in for the consent SDK's consent-info request under its obfuscated name; the same as core.ConsentTask.
package h0;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.b8;
import com.google.android.ump.ConsentInformation;

import core.ConsentTask;

import listeners.ViewOwnerListener;

public final class l1_2 extends ConsentTask {
    public l1_2(b8 loader, Activity activity, m5.e_2 parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success, ViewOwnerListener failure, int attempts, int delay) {
        super(loader, activity, parameters, success, failure, attempts, delay);
    }
}
