package app.consent;

import android.content.Context;

import actions.ActionSource;

import app.ui.sheet.ViewActionHandler;

import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.h3_2;

/**
 * The app's wrapper of the consent SDK, held by App. AdLoadLifecycleCallbacks requests the
 * consent information at the first activity; MineFragment reads whether privacy options are
 * required.
 */
public class ConsentManager extends ActionSource {
    public final h3_2 consentInformation;

    public ConsentManager(Context context) {
        consentInformation = (h3_2) c_2.a(context).i.zzb();
    }

    /**
     * Consent gathering is over, with or without a form error: the listener goes on.
     */
    public static void notifyResult(ViewActionHandler listener) {
        listener.onConsentFinished();
    }
}
