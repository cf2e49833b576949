/*
 * Reacts to the remote service process dying. It empties the queued tasks under their lock, then
 * posts a disconnect task that drops the manager's service reference on the manager's handler.
 */
package hsdp.client;

import android.os.IBinder;
import android.util.Log;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

  public final ServiceConnectionManager manager;

  public BinderDeathRecipient(ServiceConnectionManager manager) {
    this.manager = manager;
  }

  @Override
  public final void binderDied() {
    ServiceConnectionManager manager = this.manager;
    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
      "Binder has died: ".concat(manager.serviceName);
    }
    synchronized (manager.pendingTasks) {
      manager.pendingTasks.clear();
    }
    manager.postToMainThread(new ServiceDisconnectTask(manager, 1));
  }
}
