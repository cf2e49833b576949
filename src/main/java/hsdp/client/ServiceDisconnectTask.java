/*
 * Clears a manager's connection state in one of two ways chosen by kind. 0 unbinds explicitly,
 * resetting bound, service, connection and the queue, while any other value only drops the service
 * reference after the binder died. Both paths do nothing when service is already null and notify
 * listeners when they act.
 */
package hsdp.client;

import android.content.Context;
import android.util.Log;

import connection.ServiceConnectionImpl;

public final class ServiceDisconnectTask implements Runnable {
  public final int kind;
  public final ServiceConnectionManager manager;

  public ServiceDisconnectTask(ServiceConnectionManager manager, int kind) {
    this.kind = kind;
    this.manager = manager;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        handleUnbindFromService();
        break;
      default:
        handleDeathRecipient();
    }
  }

  private void handleUnbindFromService() {
    ServiceConnectionManager manager = this.manager;
    if (manager.service != null) {
      Log.isLoggable("ServiceConnMgrImpl", 4);
      Context context = manager.context;
      ServiceConnectionImpl connection = manager.connection;
      connection.getClass();
      context.unbindService(connection);
      manager.bound = false;
      manager.service = null;
      manager.connection = null;
      synchronized (manager.pendingTasks) {
        manager.pendingTasks.clear();
      }
      manager.notifyListeners();
    }
  }

  private void handleDeathRecipient() {
    ServiceConnectionManager manager = this.manager;
    if (manager.service != null) {
      manager.service = null;
      manager.notifyListeners();
    }
  }
}
