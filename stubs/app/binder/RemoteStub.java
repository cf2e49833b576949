// Stand-in for the AIDL Stub of RemoteInterface.
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteStub {
    // The local interface when the binder lives in this process, else a proxy over it.
    public static RemoteInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("app.binder.RemoteInterface");
        if (local instanceof RemoteInterface) {
            return (RemoteInterface) local;
        }
        return () -> binder;
    }
}
