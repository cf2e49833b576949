// Stand-in for Play Core's IHsdpService AIDL interface.
package protocol;

import android.os.IInterface;

public interface HsdpService extends IInterface {
}
