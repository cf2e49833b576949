// Stand-in for the consent SDK's component graph (zzc): one consent information and one form loader per application.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class c_2 {
    public static c_2 graph;

    public final Context application;
    // the form loader (p_2)
    public final y7 e;
    // the consent information (h3_2)
    public final y7 i;

    public c_2(Context application) {
        this.application = application;
        p_2 formLoader = new p_2();
        h3_2 info = new h3_2(new b8(formLoader));
        this.e = () -> formLoader;
        this.i = () -> info;
    }

    public static synchronized c_2 a(Context context) {
        Context application = context.getApplicationContext();
        if (graph == null || graph.application != application) {
            graph = new c_2(application);
        }
        return graph;
    }
}
