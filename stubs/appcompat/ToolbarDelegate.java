// Stand-in for appcompat's ToolbarActionBar, whose decor toolbar and window callback are package-private.
package appcompat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarDelegate {
    public final Wrapper toolbarWrapper;
    public final Window.Callback windowCallback;

    public ToolbarDelegate(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbarWrapper = new Wrapper(toolbar);
        this.windowCallback = windowCallback;
    }

    public static final class Wrapper {
        public final ToolbarView toolbar;

        public Wrapper(Toolbar toolbar) {
            this.toolbar = new ToolbarView(toolbar);
        }
    }

    public static final class ToolbarView {
        public final Toolbar toolbar;

        public ToolbarView(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // isOverflowMenuShowing
        public boolean p() {
            return toolbar.isOverflowMenuShowing();
        }
    }
}
