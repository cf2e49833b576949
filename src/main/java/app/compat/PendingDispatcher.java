/*
 * Swaps the current callback under the object's monitor and, when the dispatcher is ready,
 * dispatches the new one after leaving the monitor.
 */
package app.compat;

public final class PendingDispatcher {
    public PendingCallback callback = null;
    public boolean locked = false;
    public boolean ready = false;


    public void setCallback(PendingCallback newCallback) {
        synchronized (this) {
            // Waits until no other thread holds the dispatcher
            while (this.locked) {
                try {
                    // wait releases the monitor while blocked; an interrupt is swallowed and the
                    // flag is checked again.
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same callback again does nothing and causes no second dispatch.
            if (this.callback == newCallback) {
                return;
            }
            this.callback = newCallback;
            if (!this.ready) {
                return;
            }
        }
        newCallback.dispatch();
    }
}
