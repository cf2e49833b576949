// Stand-in for Material's side sheet SheetDelegate (Left/Right merged; Material 1.10+, not served).
package d5;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class a_2 {
    // edge: 0 left sheet, otherwise right sheet
    public final int b;
    public final SideSheetBehavior c;

    public a_2(int edge, SideSheetBehavior behavior) {
        this.b = edge;
        this.c = behavior;
    }

    // calculateSlideOffset
    public float u(int left) {
        float hidden = w();
        float range = v() - hidden;
        return range == 0 ? 0 : (left - hidden) / range;
    }

    // getExpandedOffset
    public int v() {
        return b == 0 ? c.o : Math.max(0, c.m - c.l - c.o);
    }

    // getHiddenOffset
    public int w() {
        return b == 0 ? -c.l : c.m;
    }

    // isExpandingOutwards
    public boolean x(float xVelocity) {
        return b == 0 ? xVelocity > 0 : xVelocity < 0;
    }

    // shouldHide
    public boolean A(View child, float xVelocity) {
        float projected = child.getLeft() + xVelocity * 0.1f;
        return b == 0 ? projected < -c.l / 2f : projected > c.m - c.l / 2f;
    }

    // isSwipeSignificant
    public boolean z(float xVelocity, float yVelocity) {
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
    }

    // isReleasedCloseToInnerEdge
    public boolean y(View child) {
        return b == 0 ? child.getRight() < c.l / 2 : child.getLeft() > (c.m + v()) / 2;
    }
}
