// Stand-in for a static relocated into the consent SDK: a memoizing supplier.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

import util.LazyValue;

public final class d0_2 {
    // memoize: the supplier runs once, on the first get
    public static LazyValue q(Object supplier) {
        return new LazyValue((Supplier) supplier);
    }
}
