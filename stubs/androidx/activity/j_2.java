// Stand-in for the consent SDK's merged runnable; code 27: after a form was shown, load the next one.
package androidx.activity;

import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.p_2;

public final class j_2 implements Runnable {
    public final p_2 formLoader;

    public j_2(p_2 formLoader, int code) {
        this.formLoader = formLoader;
    }

    @Override
    public final void run() {
        formLoader.d.set(new l_2());
    }
}
