// Stand-in for the consent SDK's consent-info request loader; its requests run on the main thread and need no network.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class b8 {
    public final p_2 formLoader;
    public h3_2 info;
    // the request executor
    public final Executor c = h0_2.a::post;

    public b8(p_2 formLoader) {
        this.formLoader = formLoader;
    }
}
