// Stand-in for Play Core's IHpoaService AIDL interface.
package protocol;

import android.os.IInterface;

public interface HpoaService extends IInterface {
}
