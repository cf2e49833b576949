// Stand-in for a Play services AIDL proxy.
package connector;

import android.os.IBinder;

import app.binder.AidlProxy;

public class ServiceProxy extends AidlProxy {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor, 1);
    }
}
