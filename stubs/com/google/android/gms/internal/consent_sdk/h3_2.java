// Stand-in for the consent SDK's ConsentInformation implementation (zzj).
package com.google.android.gms.internal.consent_sdk;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class h3_2 {
    public final b8 b;
    public final PrivacyOptions c = new PrivacyOptions();
    // guards g
    public final Object d = new Object();
    // guards h
    public final Object e = new Object();
    public final RequestTimes f = new RequestTimes();
    // consentInfoUpdateHasBeenCalled
    public boolean g;
    // retryRequestIsInProgress
    public boolean h;
    // the last request's parameters
    public m5.e_2 i;
    public m5.d_2 privacyOptionsStatus = m5.d_2.UNKNOWN;

    public h3_2(b8 loader) {
        this.b = loader;
        loader.info = this;
    }

    // getPrivacyOptionsRequirementStatus
    public final m5.d_2 b() {
        return privacyOptionsStatus;
    }

    // consentInfoUpdateHasBeenCalled
    public final boolean c() {
        synchronized (d) {
            return g;
        }
    }

    public static final class PrivacyOptions {
        // the privacy options, null until an update provides them
        public final AtomicReference<Object> c = new AtomicReference<>();
    }

    public static final class RequestTimes {
        // the times of the requests made
        public final AtomicReference<Object> f = new AtomicReference<>(new ArrayDeque<Long>());
    }
}
