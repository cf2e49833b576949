// Stand-in for Play Core's handler supplier: starts a HandlerThread of that name and returns its Handler.
package threads;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.function.Supplier;

public final class HandlerThreadFactory implements Supplier {
    public final String name;

    public HandlerThreadFactory(String name, int code) {
        this.name = name;
    }

    @Override
    public Object get() {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
