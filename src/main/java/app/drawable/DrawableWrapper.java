/*
 * Makes a drawable that acts through another drawable it holds. Drawing, sizing, state, bounds,
 * level, alpha, filters and tint are passed on to wrappedDrawable. The wrapper also registers
 * itself as that drawable's callback, so the child's invalidate and schedule requests come back
 * here and are raised as the wrapper's own requests to whoever hosts it. Subclasses supply only
 * what they change, such as draw, intrinsic size or hotspot handling.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    public Drawable wrappedDrawable;

    /**
     * Draws only the child; the child's bounds were set in onBoundsChange, so it paints in the
     * wrapper's rectangle.
     */
    public void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    /**
     * Returns the child's current drawable rather than this wrapper, so for a state list it gives
     * the child's selected entry.
     */
    public final  Drawable getCurrent() {
        return this.wrappedDrawable.getCurrent();
    }

    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    public final int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    /**
     * The child fills the given rectangle, and the return value says whether it has any padding.
     */
    public final boolean getPadding(Rect padding) {
        return this.wrappedDrawable.getPadding(padding);
    }

    public final int[] getState() {
        return this.wrappedDrawable.getState();
    }

    public final Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    /**
     * The child's invalidation is turned into this wrapper's invalidateSelf, which reaches the
     * view or drawable that owns the wrapper; the who argument is ignored.
     */
    public final void invalidateDrawable( Drawable who) {
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        return this.wrappedDrawable.isAutoMirrored();
    }

    public final boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    public final void jumpToCurrentState() {
        this.wrappedDrawable.jumpToCurrentState();
    }

    /**
     * Keeps the child's bounds equal to the wrapper's bounds each time they change, so draw and
     * hit areas line up.
     */
    public final void onBoundsChange( Rect bounds) {
        this.wrappedDrawable.setBounds(bounds);
    }

    /**
     * Returns the child's answer, which the Drawable base uses to decide whether the level change
     * needs a redraw.
     */
    public final boolean onLevelChange(int level) {
        return this.wrappedDrawable.setLevel(level);
    }

    /**
     * Re-posts the child's frame runnable through the wrapper's own callback, with the same time.
     */
    public final void scheduleDrawable( Drawable who,  Runnable what, long when) {
        scheduleSelf(what, when);
    }

    public final void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    public final void setAutoMirrored(boolean mirrored) {
        this.wrappedDrawable.setAutoMirrored(mirrored);
    }

    public final void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    public final void setColorFilter( ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }

    public final void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    public final void setFilterBitmap(boolean filterBitmap) {
        this.wrappedDrawable.setFilterBitmap(filterBitmap);
    }

    /**
     * DrawableCompat applies the hotspot only on platform levels that support it, so callers need
     * no version checks.
     */
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }

    /**
     * Tint goes through DrawableCompat so it works on every level that the compat library
     * supports.
     */
    public final void setTint(int tint) {
        DrawableCompat.setTint(this.wrappedDrawable, tint);
    }

    public final void setTintList( ColorStateList tint) {
        DrawableCompat.setTintList(this.wrappedDrawable, tint);
    }

    public final void setTintMode( PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }

    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.wrappedDrawable.setVisible(visible, restart);
    }

    public final void unscheduleDrawable( Drawable who,  Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * Registers this wrapper as the child's callback so its invalidations flow upward. A null
     * drawable is stored as it is, and every forwarding method would then throw a
     * NullPointerException.
     */
    public DrawableWrapper( Drawable drawable) {
        Drawable drawable2 = this.wrappedDrawable;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.wrappedDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }
}
