/*
 * Routes the callbacks of a child drawable to one of two targets, picked by kind. With kind 0,
 * owner is treated as another Drawable.Callback: schedule and unschedule are forwarded to it when
 * it is non-null, and invalidation is dropped. With any other kind, owner is an
 * AnimatedVectorDrawableCompat, and each request is replayed through that drawable's own
 * scheduleSelf, invalidateSelf or unscheduleSelf, so it travels up through the owner's callback.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final Object owner;
   public final int kind;

    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) owner;
                if (callback != null) {
                    callback.scheduleDrawable(who, what, when);
                }
                break;
            default:
                // The cast throws ClassCastException if owner is not an
                // AnimatedVectorDrawableCompat, so the kind and owner passed in must match.
                AnimatedVectorDrawableCompat d = (AnimatedVectorDrawableCompat) owner;
                d.scheduleSelf(what, when);
               break;
        }
    }

    /**
     * Sets kind to 1, so every callback from the child drawable is redirected through this vector
     * drawable.
     */
    public DrawableCallbackDelegate(AnimatedVectorDrawableCompat owner) {
        this.owner = owner;
        this.kind = 1;
    }

    public void invalidateDrawable(Drawable who) {
        switch (kind) {
            case 0:
                // no-op
                break;
            default:
                AnimatedVectorDrawableCompat d = (AnimatedVectorDrawableCompat) owner;
                d.invalidateSelf();
                break;
        }
    }
     public void unscheduleDrawable(Drawable who, Runnable what) {
        switch (kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) owner;
                if (callback != null) {
                    callback.unscheduleDrawable(who, what);
                }
                break;
            default:
                AnimatedVectorDrawableCompat d = (AnimatedVectorDrawableCompat) owner;
                d.unscheduleSelf(what);
                break;
        }
    }
}
