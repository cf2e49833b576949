// Stand-in for a Play services AIDL interface read from a parcel.
package app.binder;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
