/*
 * Holds an activity, its window manager and the loading view currently shown, which dismissal
 * removes and nulls; it also reports whether the activity is in night mode.
 */
package hsdp.client;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public final class LoadingPanel {
  public final Activity activity;
  public final WindowManager windowManager;
  public View loadingView = null;

  public LoadingPanel(Activity activity) {
    this.activity = activity;
    this.windowManager = (WindowManager) activity.getSystemService("window");
  }

  // UI_MODE_NIGHT_MASK masked value equals UI_MODE_NIGHT_YES
  public final boolean isNightMode() {
    return (this.activity.getResources().getConfiguration().uiMode & 48) == 32;
  }
}
