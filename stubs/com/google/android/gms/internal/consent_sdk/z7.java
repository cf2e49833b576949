// Stand-in for the consent SDK's Application provider.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public class z7 implements y7 {
    public Application application;

    @Override
    public Object zzb() {
        return application;
    }
}
