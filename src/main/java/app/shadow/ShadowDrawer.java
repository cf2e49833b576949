/*
 * Holds the path, paints and gradient arrays used to draw a shadow; the constructor only sets up
 * the paints and draws nothing itself.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowDrawer {
    /**
     * Each colour array pairs stop for stop with the positions array after it, three stops for the
     * shadow and four for the penumbra.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] penumbraColors = new int[4];
    public static final float[] penumbraPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path shadowPath = new Path();
    public final Paint spotPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    /**
     * Each value is opaque black with its alpha replaced, giving 68, 20 and 0 out of 255.
     */
    public int ambientAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 68);
    public int spotAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 20);
    public int umbraAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 0);
    public final Paint blurPaint;
    public final Paint tintPaint;

    public ShadowDrawer() {
        this.ambientPaint.setColor(this.ambientAlpha);
        this.spotPaint.setColor(0);
        // tintPaint is copied from blurPaint after the fill style is set, so both start with the
        // same flags and style.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.tintPaint = new Paint(this.blurPaint);
    }
}
