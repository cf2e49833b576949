/*
 * Vertical form of the slide turn: it swaps in y coordinates, the height and vertical drawing, so
 * every PageAnimation calculation runs along y unchanged.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solvonex.novel.widget.page.PageView;

/**
 * Pages scroll vertically: swiping up shows the next page.
 */
public class ScrollPageAnim extends SlidePageAnim {

    public ScrollPageAnim(PageView view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public float axis(MotionEvent event) {
        // Dragging upward lowers y, which PageAnimation reads as a forward turn.
        return event.getY();
    }

    @Override
    public int size() {
        return height;
    }

    @Override
    public void drawAt(Canvas canvas, Bitmap bitmap, int position) {
        canvas.drawBitmap(bitmap, 0, position, null);
    }
}
