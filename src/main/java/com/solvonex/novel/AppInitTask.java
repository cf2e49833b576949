/*
 * Runs one of three startup jobs for the App, chosen by mode: 0 installs the Play Services
 * security provider, 1 fetches remote configuration through the shared ConfigRepository, and any
 * other value runs a snapshot of the app's pending tasks. Exceptions in each path are caught or
 * handed to an error consumer rather than thrown to the caller.
 */
package com.solvonex.novel;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.google.android.gms.security.ProviderInstaller;
import config.ConfigRepository;
import config.ConfigRepositoryLock;

import java.io.IOException;
import java.util.ArrayList;

public final class AppInitTask implements Runnable {
    /**
     * Selects the job in run: 0 for the provider install, 1 for the config fetch, anything else
     * for the pending tasks.
     */
    public final int mode;
    public final   App app;

    public AppInitTask(App app, int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                App instance = App.instance;
                Context context = this.app;
                Exception error;
                try {
                    if (false) throw (GooglePlayServicesRepairableException) null;
                    if (false) throw (IOException) null;
                    // On success the method returns at once; any Exception thrown here falls into
                    // the catches below, and the method then returns without rethrowing.
                    ProviderInstaller.installIfNeeded(context.getApplicationContext());
                    return;
                } catch (IOException ex) {
                    error = ex;
                } catch (GooglePlayServicesNotAvailableException ex) {
                    error = ex;
                } catch (GooglePlayServicesRepairableException ex) {
                    error = ex;
                } catch (Exception ex) {
                    error = ex;
                }
                error.toString();
                return;

            case 1:
                App app = this.app;

                App instance2 = App.instance;

                // Lazily create the shared repository (double-checked locking)
                if (ConfigRepository.instance == null) {
                    synchronized (ConfigRepositoryLock.class) {
                        if (ConfigRepository.instance == null) {
                            ConfigRepository.instance = new ConfigRepository();
                        }
                    }
                }
                ConfigRepository configRepository = ConfigRepository.instance;
                // The current time in milliseconds as the v parameter makes each request URL
                // different from the previous one.
                String url = String.format("https://config.example/reapp.json?v=%s", new Object[]{System.currentTimeMillis()});
                // The response goes to ActionConsumer together with the app, and errors go to
                // ErrorLogConsumer.
                configRepository.api.get(url).compose(new SchedulerTransformer(0)).subscribe(new ActionConsumer(app, 0), new ErrorLogConsumer());
                return;

            default:
                App app2 = this.app;
                ArrayList array;
                // Copy under the lock, then run outside it; failures are ignored
                synchronized (app2.pendingTasks) {
                    // Tasks are only copied, never removed, so the same tasks run again on the
                    // next call.
                    array =  new ArrayList<>(app2.pendingTasks);
                }

                for (Runnable task : (ArrayList<Runnable>) array) {
                    try {
                        // Catching per task means one failing task does not stop the ones after
                        // it.
                        task.run();
                    } catch (Exception error2) {
                        error2.toString();
                    }
                }
        }
    }
}
