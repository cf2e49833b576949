/*
 * Forwards battery-level and minute-tick broadcasts to the reading activity's page loader so the
 * page's status line stays current.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.solvonex.novel.ui.activity.ReadActivity;

import loader.BookPageLoader;

/**
 * ReadActivity's receiver for the battery level and clock on the page.
 */
public final class BatteryTimeReceiver extends BroadcastReceiver {
    public final ReadActivity activity;

    public BatteryTimeReceiver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BookPageLoader loader = activity.readController;
        // Broadcasts that arrive before the loader exists are dropped.
        if (loader == null) {
            return;
        }
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // A missing level extra counts as 0.
            loader.updateBattery(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
        } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            // Any other action is ignored.
            loader.updateTime();
        }
    }
}
