/*
 * Cover turn: one page slides over a page lying still beneath it, and the moving page is drawn at
 * the offset that PageAnimation tracks.
 */
package animation;

import android.graphics.Canvas;

import com.solvonex.novel.widget.page.PageView;

/**
 * The upper page slides over the lower one.
 */
public class CoverPageAnim extends PageAnimation {

    public CoverPageAnim(PageView view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public void drawMove(Canvas canvas) {
        // Forward, the old page slides off toward -width and uncovers the new page; backward, the
        // new page slides in from the left over the old one.
        if (direction == NEXT) {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            drawAt(canvas, curBitmap, offset);
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
            drawAt(canvas, nextBitmap, offset);
        }
    }
}
