package app.anim;

import android.animation.ValueAnimator;

import app.ad.AdView;

/**
 * Animator update listener: paints the badge border with the animated color.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final AdView view;

    public AnimatorUpdateHandler(AdView view, int code) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The stroke stays 2dp wide; only its color follows the animation.
        int strokePx = (int) (2f * view.getResources().getDisplayMetrics().density + 0.5f);
        view.border.setStroke(strokePx, (int) animation.getAnimatedValue());
        view.invalidate();
    }
}
