/*
 * Recolors the recommended app item's border on each animator frame: it writes the current
 * animated color into the delegate's borderDrawable stroke at a fixed width and asks the view to
 * redraw.
 */
package app.home.tabs;

import android.animation.ValueAnimator;
import android.view.View;

public final class ReappBorderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ReappAdDelegate owner;
    public final int strokeWidth;
    public final View view;

    public ReappBorderAnimatorListener(ReappAdDelegate owner, int strokeWidth, View view) {
        this.owner = owner;
        this.strokeWidth = strokeWidth;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // borderDrawable is read from the delegate on each frame, so a replaced drawable is picked
        // up; frames are skipped while it is null.
        if (owner.borderDrawable != null) {
            // ArgbEvaluator yields a boxed Integer, so the cast unboxes it to a packed color.
            int animatedColor = (int) animation.getAnimatedValue();
            owner.borderDrawable.setStroke(strokeWidth, animatedColor);
            view.invalidate();
        }
    }

}
