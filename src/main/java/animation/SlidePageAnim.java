/*
 * Slide turn: the two pages are drawn one page length apart along the axis, so both move together
 * with the offset.
 */
package animation;

import android.graphics.Canvas;

import com.solvonex.novel.widget.page.PageView;

/**
 * Both pages slide together.
 */
public class SlidePageAnim extends PageAnimation {

    public SlidePageAnim(PageView view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public void drawMove(Canvas canvas) {
        // Forward, the old page leads and the new one follows behind it; backward, the new page
        // leads in ahead of the old one.
        if (direction == NEXT) {
            drawAt(canvas, curBitmap, offset);
            drawAt(canvas, nextBitmap, offset + size());
        } else {
            drawAt(canvas, nextBitmap, offset);
            drawAt(canvas, curBitmap, offset + size());
        }
    }
}
