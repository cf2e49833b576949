package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvonex.novel.ui.activity.ReadActivity;

import loader.BookPageLoader;

/**
 * Code 5 (ReadActivity): battery level and clock on the page.
 */
public final class e0_2 extends BroadcastReceiver {
    public final ReadActivity activity;

    public e0_2(ReadActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BookPageLoader loader = activity.readController;
        if (loader == null) {
            return;
        }
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            loader.updateBattery(intent.getIntExtra("level", 0));
        } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            loader.updateTime();
        }
    }
}
