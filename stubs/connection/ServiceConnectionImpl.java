// Stand-in for Play Core's service connection: connect and disconnect are handled on the manager's handler.
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import hsdp.client.DispatchTask;
import hsdp.client.ServiceConnectionManager;
import hsdp.client.ServiceDisconnectTask;

public class ServiceConnectionImpl implements ServiceConnection {
    public final Object owner;

    public ServiceConnectionImpl(ServiceConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((ServiceConnectionManager) owner).postToMainThread(new DispatchTask(2, this, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionManager manager = (ServiceConnectionManager) owner;
        manager.postToMainThread(new ServiceDisconnectTask(manager, 0));
    }
}
