/*
 * The page changes at once: there is no scroll, so the whole turn ends in a single step.
 */
package animation;

import android.graphics.Canvas;

import com.solvonex.novel.widget.page.PageView;

/**
 * Pages change at once, without movement.
 */
public class NonePageAnim extends PageAnimation {

    public NonePageAnim(PageView view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public void drawMove(Canvas canvas) {
        // During a drag that is being taken back, the old page stays on screen.
        canvas.drawBitmap(isCancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void startAnim() {
        // No scroller runs here, so finishing at once ends drawMove and, for a taken-back turn,
        // swaps the bitmaps back before the redraw.
        finishAnim();
        view.invalidate();
    }
}
