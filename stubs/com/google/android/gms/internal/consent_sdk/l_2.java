// Stand-in for the consent SDK's ConsentForm implementation: shown, it is dismissed at once with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class l_2 {
    // show
    public final void a(Activity activity, m5.a_2 listener) {
        listener.a(null);
    }
}
