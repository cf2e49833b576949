// Stand-in for R8 outlines of the Mobile Ads SDK: each reports an AdServices call this SDK does not support.
package com.google.android.gms.internal.ads;

public final class b_2 {
    // deleteRegistrations
    public static void C() {
        throw new UnsupportedOperationException("deleteRegistrations is not supported");
    }

    // registerWebSource
    public static void q() {
        throw new UnsupportedOperationException("registerWebSource is not supported");
    }

    // registerWebTrigger
    public static void A() {
        throw new UnsupportedOperationException("registerWebTrigger is not supported");
    }
}
