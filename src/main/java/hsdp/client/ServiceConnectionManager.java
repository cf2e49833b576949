/*
 * Owns the binding to one remote service and posts its state changes to a handler from a lazily
 * created handler thread. Callers submit work through runWhenBound, which posts a dispatch task
 * that runs it at once, queues it while a bind is pending, or starts a bind. The connection
 * callback and disconnect tasks then update service, bound and pendingTasks, and listeners are
 * notified when the service is dropped.
 */
package hsdp.client;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import config.ServiceKindConfig;
import connection.ServiceConnectionImpl;
import tasks.IndexedRunnable;
import threads.HandlerThreadFactory;
import util.LazyValue;

public final class ServiceConnectionManager {

  public final Context context;
  public final String serviceName;
  public final Intent bindIntent;
  public final ServiceConfig config;
  /**
   * The handler is created on first use and reused for every post.
   */
  public final LazyValue handlerProvider;
  /**
   * Guarded by its own monitor because the death recipient clears it from a binder thread.
   */
  public final ArrayList pendingTasks = new ArrayList<>();
  public final BinderDeathRecipient deathRecipient;
  /**
   * Copy-on-write, so notification loops iterate a snapshot while listeners are added or removed.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

  public ServiceConnectionImpl connection;
  public IInterface service;
  /**
   * True only while a bindService call is in flight; reset on connection, on a failed bind or on
   * unbind.
   */
  public boolean bound;

  public ServiceConnectionManager(Context context, String serviceName, Intent bindIntent, ServiceKindConfig config) {
    this.context = context;
    this.serviceName = serviceName;
    this.bindIntent = bindIntent;
    this.config = config;
    this.handlerProvider =
        com.google.android.gms.internal.consent_sdk.d0_2.q(
            new HandlerThreadFactory(serviceName, 1));
    this.deathRecipient = new BinderDeathRecipient(this);
  }

  public final void runWhenBound(Runnable task) {
    postToMainThread(new DispatchTask(1, this, task));
  }

  public final void notifyListeners() {
    for (ServiceListener listener : (CopyOnWriteArrayList<ServiceListener>) listeners) {
      ((Handler) listener.manager.handlerProvider.get()).post(new IndexedRunnable(listener, 5));
    }
  }

  public final void postToMainThread(Runnable runnable) {
    ((Handler) handlerProvider.get()).post(new IndexedRunnable(runnable, 3));
  }
}
