// Stand-in for Play Core's merged Runnable: code 3 runs the wrapped Runnable, code 5 tells a ServiceListener its service is gone.
package tasks;

import hsdp.client.ServiceListener;

public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int code;

    public IndexedRunnable(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 5:
                ((ServiceListener) target).onServiceDisconnected();
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
