// Stand-in for WindowInsetsControllerCompat.Impl20 (androidx.core 1.5+, not in the served 1.3.2).
package core;

import android.view.View;

public class LegacyInsetsController {
    public View view;

    public LegacyInsetsController(View view) {
        this.view = view;
    }
}
