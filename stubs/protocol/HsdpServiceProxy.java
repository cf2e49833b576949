// Stand-in for the client proxy of Play Core's IHsdpService.
package protocol;

import android.os.IBinder;

import app.binder.AidlProxy;

public class HsdpServiceProxy extends AidlProxy implements HsdpService {
    public HsdpServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
