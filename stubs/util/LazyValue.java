// Stand-in for Play Core's memoized supplier.
package util;

import java.util.function.Supplier;

public final class LazyValue {
    public final Supplier supplier;
    public Object value;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
