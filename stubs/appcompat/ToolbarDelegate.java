// Stand-in for appcompat's ToolbarActionBar, whose decor toolbar and window callback are package-private.
package appcompat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarDelegate {
    public Wrapper toolbarWrapper;
    public Window.Callback windowCallback;

    public static final class Wrapper {
        public ToolbarView toolbar;
    }

    public static final class ToolbarView {
        public Toolbar toolbar;

        // isOverflowMenuShowing
        public boolean p() {
            return toolbar.isOverflowMenuShowing();
        }
    }
}
