package g0;

import q.f_2;

public final class b_2 extends f_2 {
    /**
     * Both overridden calls hold this lock, so they never interleave across threads.
     */
    public final Object lock = new Object();

    public b_2(int size) {
        super(size, 1);
    }

    @Override
    public final Object a() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.a();
        }
        return acquire;
    }

    @Override
    public final boolean b(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.b(obj);
        }
        return release;
    }
}
