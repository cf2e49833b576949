/*
 * Pads the view by the system bar insets so its content stays clear of them.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener that pads NativeAdActivity's content by the system bars.
 */
public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getSystemWindowInsets();
        // Each call replaces any earlier padding.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning CONSUMED keeps the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
