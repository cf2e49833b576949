// Stand-in for a consent SDK component built from the Application.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public class e_2 {
    public e_2(Application application) {
    }
}
