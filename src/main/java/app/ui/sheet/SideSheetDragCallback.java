/*
 * Handles ViewDragHelper drag gestures for a SideSheetBehavior. It captures only the view held in
 * behavior.p and keeps it moving only sideways, between bounds read from the behavior's delegate
 * a. As the sheet moves it adjusts a margin of the view held in behavior.q. On release it picks
 * state 3 or 5 and passes that to behavior.u.
 */
package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;

import androidx.core.math.MathUtils;

import androidx.customview.widget.ViewDragHelper;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {

  public final SideSheetBehavior behavior;

  public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
    behavior = sideSheetBehavior;
  }

  @Override
  public final void onViewDragStateChanged(int newState) {
    // 1: dragging
    if (newState == 1 && behavior.g) {
      behavior.s(1);
    }
  }

  @Override
  public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    // q may be null or hold nothing, and then the margin step is skipped and only the listener
    // step below runs.
    View docView = behavior.q != null ? (View) behavior.q.get() : null;
    if (docView != null && docView.getLayoutParams() != null) {
      ViewGroup.MarginLayoutParams docViewLayoutParams =
          (ViewGroup.MarginLayoutParams) docView.getLayoutParams();
      d5.a_2 delegate = behavior.a;
      int childLeft = changedView.getLeft();
      int childRight = changedView.getRight();
      // Case 0 sets the left margin to the sheet's right edge. Other values set the right margin
      // to delegate.c.m minus the sheet's left edge, e.g. 1080 and 780 give 300. Neither margin
      // changes once the sheet's left edge is past delegate.c.m.
      switch (delegate.b) {
        case 0:
          if (childLeft <= delegate.c.m) {
            docViewLayoutParams.leftMargin = childRight;
          }
          break;
        default:
          {
            int parentWidth = delegate.c.m;
            if (childLeft <= parentWidth) {
              docViewLayoutParams.rightMargin = parentWidth - childLeft;
            }
            break;
          }
      }
      // setLayoutParams runs even when no margin changed, which still requests a new layout.
      docView.setLayoutParams(docViewLayoutParams);
    }
    if (!behavior.u.isEmpty()) {
      behavior.a.u(left);
      Iterator iterator = behavior.u.iterator();
      if (iterator.hasNext()) {
        a3.a_2.s(iterator.next());
        throw null;
      }
    }
  }

  @Override
  public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
    // The first test that matches decides. A true a.x on the x velocity gives 3. Otherwise a true
    // a.A gives 5 when a.z or a.y also holds, and 3 when neither does.
    int targetState = 3;
    if (behavior.a.x(xVelocity)) {
      targetState = 3;
    } else if (behavior.a.A(releasedChild, xVelocity)) {
      if (behavior.a.z(xVelocity, yVelocity) || behavior.a.y(releasedChild)) {
        targetState = 5;
      } else {
        targetState = 3;
      }
    } else if (xVelocity == 0 || Math.abs(xVelocity) <= Math.abs(yVelocity)) {
      final int currentLeft = releasedChild.getLeft();
      if (Math.abs(currentLeft - behavior.a.v())
              < Math.abs(currentLeft - behavior.a.w())) {
        targetState = 3;
      } else {
        targetState = 5;
      }
    } else {
      targetState = 5;
    }
    behavior.u(releasedChild, true, targetState);
  }

  @Override
  public final boolean tryCaptureView(View child, int pointerId) {
    // No view is captured while behavior.h is 1.
    if (behavior.h == 1) {
      return false;
    }
    return behavior.p != null && behavior.p.get() == child;
  }

  @Override
  public final int clampViewPositionHorizontal(View child, int left, int dx) {
    d5.a_2 delegate = behavior.a;
    int minLeft;
    // The lower bound is -c.l for case 0 and a.v() otherwise; the upper bound is c.o for case 0
    // and c.m otherwise. E.g. with bounds 400 and 1080, a requested left of 1200 clamps to 1080
    // and a left of 300 clamps to 400.
    switch (delegate.b) {
      case 0:
        minLeft = -delegate.c.l;
        break;
      default:
        minLeft = delegate.v();
        break;
    }
    d5.a_2 boundsDelegate = behavior.a;
    int maxLeft;
    switch (boundsDelegate.b) {
      case 0:
        maxLeft = boundsDelegate.c.o;
        break;
      default:
        maxLeft = boundsDelegate.c.m;
        break;
    }
    return MathUtils.clamp(left, minLeft, maxLeft);
  }

  @Override
  public final int clampViewPositionVertical(View child, int top, int dy) {
    // Returning the current top pins the sheet vertically.
    return child.getTop();
  }

  @Override
  public final int getViewHorizontalDragRange(View child) {
    // ViewDragHelper only counts horizontal movement as a drag when this range is positive; here
    // it is l plus o of the behavior.
    return behavior.l + behavior.o;
  }
}
