/*
 * Makes androidx's SimplePool usable from several threads by doing each acquire and release inside
 * one lock.
 */
package app.util;

import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool {
    /**
     * Both overridden calls hold this lock, so they never interleave across threads.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int size) {
        // size is the most objects the pool holds; acquire gives null when the pool is empty.
        super(size);
    }

    @Override
    public final Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }
}
