package com.solvonex.novel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners on the main thread when a network becomes available, and when run (App
 * runs it with the re-app listeners after a new config is stored).
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback implements Runnable {

    public final List<Runnable> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public NetworkMonitor(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.registerDefaultNetworkCallback(this);
        }
    }

    public void addListener(Runnable listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(Runnable listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onAvailable(Network network) {
        run();
    }

    @Override
    public void run() {
        List<Runnable> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (Runnable listener : copy) {
            handler.post(listener);
        }
    }
}
