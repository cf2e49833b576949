// Stand-in for the client proxy of Play Core's IHpoaService.
package protocol;

import android.os.IBinder;

import app.binder.AidlProxy;

public class HpoaServiceProxy extends AidlProxy implements HpoaService {
    public HpoaServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
