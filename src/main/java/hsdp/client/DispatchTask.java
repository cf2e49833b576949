/*
 * Wraps one of four actions as a Runnable, chosen by an integer type, so it can be posted to a
 * handler. Type 0 removes a loading view from the window, 1 runs a task now or queues it and
 * starts a bind, 2 adopts a newly connected binder and drains the queue, and any other type sends
 * an end-session call to the service. The manager's service, bound and pendingTasks fields hold
 * the binding state that these handlers read and change.
 */
package hsdp.client;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.binder.AidlProxy;
import config.ServiceKindConfig;
import connection.ServiceConnectionImpl;
import protocol.HpoaService;
import protocol.HpoaServiceProxy;
import protocol.HpoaServiceStub;
import protocol.HsdpService;
import protocol.HsdpServiceProxy;
import protocol.HsdpServiceStub;
import util.ParcelCompat;

/** Runs one of several service and panel actions, selected by {@code type}. */
public final class DispatchTask implements Runnable {
  /**
   * 0, 1 and 2 are matched explicitly, and every other value falls through to the end-session
   * path.
   */
  public final int type;
  /**
   * target and payload are cast according to type, for example a manager and a Runnable for type
   * 1, so a mismatched pair throws ClassCastException only when run.
   */
  public final Object target;
  public final Object payload;

  public DispatchTask(int type, Object target, Object payload) {
    this.type = type;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        handleDismiss((LoadingPanel) target, ((View) payload));
        break;
      case 1:
        handleBindOrQueueTask((ServiceConnectionManager) target, (Runnable) payload);
        break;
      case 2:
        handleServiceConnected((ServiceConnectionImpl) target, ((IBinder) payload));
        break;
      default:
        ((ServiceListener) target).getClass();
        handleEndSession((ServiceListener) target, (Bundle) payload);
    }
  }

  private static void handleDismiss(LoadingPanel loadingPanel, View loadingView) {
    try {
      // Only a view that is still attached has a parent; any RuntimeException from removal is
      // logged rather than propagated.
      if (loadingView.getParent() != null) {
        loadingPanel.windowManager.removeView(loadingView);
      }
    } catch (RuntimeException e) {
      Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
    }
    // The reference is cleared whether or not removal succeeded.
    loadingPanel.loadingView = null;
  }

  private static void handleServiceConnected(ServiceConnectionImpl connectionCallback, IBinder binder) {
    ServiceConnectionManager manager = (ServiceConnectionManager) connectionCallback.owner;

    IInterface hsdpClient = null;
    // Kind 8 binds the HPOA service interface, every other kind the HSDP one.
    switch (((ServiceKindConfig) manager.config).kind) {
      case 8:
        int hpoaSentinel = HpoaServiceStub.sentinel;
        // A null binder leaves hsdpClient null, so service becomes null below.
        if (binder != null) {
          IInterface localHpoa = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
          // A binder from the same process yields its local implementation directly; otherwise a
          // proxy wraps the remote binder.
          hsdpClient = localHpoa instanceof HpoaService ? (HpoaService) localHpoa : new HpoaServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", 2);
        }
        break;
      default:
        int hsdpSentinel = HsdpServiceStub.sentinel;
        if (binder != null) {
          IInterface localHsdp = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
          hsdpClient = localHsdp instanceof HsdpService ? (HsdpService) localHsdp : new HsdpServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService", 2);
        }
        break;
    }

    manager.service = hsdpClient;
    for (ServiceListener listener : (CopyOnWriteArrayList<ServiceListener>) manager.listeners) {
      listener.getClass();
    }

    Log.isLoggable("ServiceConnMgrImpl", 4);
    try {
      IInterface connected = manager.service;
      connected.getClass();
      IBinder serviceBinder = connected.asBinder();
      // Linking means a later process death clears the queue and the service reference; a failed
      // link is only logged.
      serviceBinder.linkToDeath(manager.deathRecipient, 0);
    } catch (RemoteException e) {
      Log.e("ServiceConnMgrImpl", "linkToDeath failed", e);
    }
    // The bind has completed, so with service now set, handleBindOrQueueTask runs later tasks at
    // once instead of queueing them.
    manager.bound = false;
    synchronized (manager.pendingTasks) {
      // Queued tasks run in insertion order while the lock is held, then the list is emptied so
      // none runs twice.
      for (Runnable task : (ArrayList<Runnable>) manager.pendingTasks) {
        task.run();
      }
      manager.pendingTasks.clear();
    }
  }

  private static void handleBindOrQueueTask(ServiceConnectionManager manager, Runnable task) {
    // Three cases: service set and not bound runs the task now; bound (a bind in flight) queues
    // it; neither queues it and starts a bind.
    if (manager.service != null || manager.bound) {
      if (manager.bound) {
        Log.isLoggable("ServiceConnMgrImpl", 4);
        synchronized (manager.pendingTasks) {
          manager.pendingTasks.add(task);
        }
        return;
      }
      task.run();
      return;
    }
    Log.isLoggable("ServiceConnMgrImpl", 4);
    synchronized (manager.pendingTasks) {
      manager.pendingTasks.add(task);
    }
    // A connection left from a service that died is released before the new bind.
    if (manager.connection != null) {
      manager.context.unbindService(manager.connection);
    }
    ServiceConnectionImpl newConnection = new ServiceConnectionImpl(manager);
    manager.connection = newConnection;
    // bound is set before bindService, so requests arriving before the connection callback are
    // queued instead of starting a second bind.
    manager.bound = true;
    // 65 = BIND_AUTO_CREATE | BIND_IMPORTANT
    if (!manager.context.bindService(manager.bindIntent, newConnection, 65)) {
      Log.isLoggable("ServiceConnMgrImpl", 4);
      // A false return means no connection callback will arrive, so the queued tasks are dropped
      // and the next request starts a fresh bind.
      manager.bound = false;
      synchronized (manager.pendingTasks) {
        manager.pendingTasks.clear();
      }
    }
  }

  private static void handleEndSession(ServiceListener listener, Bundle bundle) {
    try {
      HsdpService hsdpService = (HsdpService) listener.manager.service;
      if (hsdpService != null) {
        // The call is built by hand: request parcel, the AIDL-style 1 flag for a non-null Bundle,
        // the Bundle, then the callback binder or null.
        AidlProxy proxy = (HsdpServiceProxy) hsdpService;
        Parcel parcel = proxy.newRequestParcel();
        int sentinel = ParcelCompat.sentinel;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        SessionCallback callback = listener.callback;
        if (callback == null) {
          parcel.writeStrongBinder(null);
        } else {
          parcel.writeStrongBinder(callback);
        }
        // Sent one-way as transaction code 4, so no reply is read.
        proxy.transactOneway(4, parcel);
      }
    } catch (DeadObjectException e) {
      Log.e("HsdpClientImpl", "hsdpService is dead", e);
    } catch (RemoteException e2) {
      Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e2);
    }
  }
}
