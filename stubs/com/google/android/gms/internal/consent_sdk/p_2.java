// Stand-in for the consent SDK's consent form loader (zzbb).
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    // the executor that loads forms
    public final Executor b = h0_2.a::post;
    // the loaded form (l_2), null until one is loaded
    public final AtomicReference<Object> d = new AtomicReference<>();
}
