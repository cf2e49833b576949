// Stand-in for WindowCompat.setDecorFitsSystemWindows relocated into the consent SDK (androidx core 1.3.2 lacks it).
package com.google.android.gms.internal.consent_sdk;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class j0_2 {
    public static void k(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
    }
}
