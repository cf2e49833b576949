package h0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener; code 8 pads NativeAdActivity's content by the system bars.
 */
public final class i_2 implements OnApplyWindowInsetsListener {
    public i_2(int code) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getSystemWindowInsets();
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
