// Stand-in for Material SideSheetBehavior's settle Runnable (code 1: settle the sheet to the state).
package z;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class n_2 implements Runnable {
    public final int state;
    public final SideSheetBehavior behavior;

    public n_2(int state, int code, SideSheetBehavior behavior) {
        this.state = state;
        this.behavior = behavior;
    }

    @Override
    public void run() {
        View child = behavior.p != null ? (View) behavior.p.get() : null;
        if (child != null) {
            behavior.u(child, false, state);
        }
    }
}
