// Stand-in for WindowInsetsControllerCompat.Impl30 (androidx.core 1.5+): holds the platform controller.
package core;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerCompat extends LegacyInsetsController {
    public WindowInsetsController controller;

    public InsetsControllerCompat(View view) {
        super(view);
        if (view != null) {
            this.controller = view.getWindowInsetsController();
        }
    }
}
