package callback;

import android.app.Activity;

import app.consent.ConsentManager;
import app.ui.sheet.ViewActionHandler;

import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.google.android.ump.ConsentInformation;

import views.ViewOwner;

/**
 * The consent information is updated: the loaded consent form is shown, and once it is dismissed
 * (or when none is loaded) the listener is told through ConsentManager.notifyResult.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, m5.a_2 {
    public final Activity activity;
    public final ViewActionHandler listener;

    public ConsentCallback(ConsentManager manager, Activity activity, ViewActionHandler listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        p_2 formLoader = (p_2) c_2.a(activity).e.zzb();
        l_2 form = (l_2) formLoader.d.get();
        if (form != null) {
            form.a(activity, this);
            // A shown form is used up; the next one is loaded, as MineFragment does.
            formLoader.b.execute(new androidx.activity.j_2(formLoader, 27));
            return;
        }
        ConsentManager.notifyResult(listener);
    }

    @Override
    public final void a(ViewOwner formError) {
        ConsentManager.notifyResult(listener);
    }
}
