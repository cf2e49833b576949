/*
 * Runs a page turn along one axis for the reader view. Touch input picks a direction and sets
 * offset, a linear Scroller carries offset to its end, and subclasses draw the two bitmaps at that
 * offset. Subclasses change the axis by overriding axis, size and drawAt. A turn goes through
 * startAnim, then scrollAnim calls until the scroller finishes, then finishAnim, which swaps the
 * bitmaps back if the turn was taken back.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.solvonex.novel.widget.page.PageView;

/**
 * A page turn along one axis. curBitmap holds the page turned away from, nextBitmap the page
 * shown; offset is the position of the moving page's leading edge, from -size to 0.
 */
public abstract class PageAnimation {
    /**
     * NEXT means a move toward lower coordinates: leftward, or upward when the axis is y.
     */
    public static final int NONE = 0;
    public static final int NEXT = 2;
    public static final int PRE = 3;

    public final PageView view;
    public final int width;
    public final int height;
    public final Scroller scroller;
    public Bitmap curBitmap;
    public Bitmap nextBitmap;
    public int direction = NONE;
    public int offset;
    public float startPos;
    public float lastPos;
    /**
     * Becomes true once the drag passes the touch slop; a gesture that never does is handled as a
     * tap.
     */
    public boolean isMove;
    /**
     * Set when the first real move points to a side that has no page; the rest of that gesture is
     * then ignored.
     */
    public boolean noNext;
    public boolean isCancel;
    public boolean isRunning;

    public PageAnimation(PageView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
        // Each page bitmap covers the whole view at two bytes per pixel.
        this.curBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        this.nextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    /** The coordinate along the turning axis. */
    public float axis(MotionEvent event) {
        return event.getX();
    }

    /** The length of the turning axis. */
    public int size() {
        return width;
    }

    public void drawAt(Canvas canvas, Bitmap bitmap, int position) {
        canvas.drawBitmap(bitmap, position, 0, null);
    }

    public abstract void drawMove(Canvas canvas);

    public void changePage() {
        Bitmap bitmap = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = bitmap;
    }

    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    public void onTouchEvent(MotionEvent event) {
        float pos = axis(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPos = pos;
                lastPos = pos;
                isMove = false;
                noNext = false;
                isCancel = false;
                direction = NONE;
                // A new touch ends any running turn at once, so each gesture starts from still
                // pages.
                abortAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    isMove = Math.abs(pos - startPos) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                }
                if (!isMove || noNext) {
                    break;
                }
                if (direction == NONE) {
                    // The first move past the slop fixes the direction for the whole gesture.
                    direction = pos < startPos ? NEXT : PRE;
                    if (!(direction == NEXT ? view.hasNextPage() : view.hasPrevPage())) {
                        noNext = true;
                        break;
                    }
                } else {
                    // Moving back against the turn takes it back on release
                    isCancel = direction == NEXT ? pos > lastPos : pos < lastPos;
                }
                lastPos = pos;
                float moved = pos - startPos;
                // With size 1080, a forward drag from 800 to 500 gives offset -300, and a backward
                // drag from 200 to 500 gives -1080 + 300 = -780. A forward offset never goes above
                // 0 and a backward one never below -size.
                offset = direction == NEXT ? (int) Math.min(0, moved) : (int) (-size() + Math.max(0, moved));
                isRunning = true;
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    // A tap: the first half goes back, the second half forward
                    int tapDirection = pos < size() / 2f ? PRE : NEXT;
                    if (tapDirection == NEXT ? view.hasNextPage() : view.hasPrevPage()) {
                        startTurn(tapDirection);
                    }
                    break;
                }
                if (noNext || direction == NONE) {
                    break;
                }
                if (isCancel) {
                    view.pageCancel();
                }
                startAnim();
                break;
        }
    }

    /** Starts a whole turn in the given direction (the new page is already drawn). */
    public void startTurn(int direction) {
        this.direction = direction;
        isCancel = false;
        offset = direction == NEXT ? 0 : -size();
        startAnim();
    }

    public void startAnim() {
        isRunning = true;
        // A forward turn ends at -size and a backward one at 0; a taken-back turn ends at the
        // other end, so a cancelled forward drag returns to 0.
        int target = (direction == NEXT) != isCancel ? -size() : 0;
        int distance = target - offset;
        // A full page takes 400 ms and a shorter move takes its share: going from -300 to -1080
        // with size 1080 takes 400 * 780 / 1080 = 288 ms. A zero distance still gets 1 ms.
        scroller.startScroll(offset, 0, distance, 0, Math.max(1, 400 * Math.abs(distance) / size()));
        view.invalidate();
    }

    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
            if (scroller.isFinished()) {
                // Once the scroller is done the turn ends, and draw shows nextBitmap alone.
                finishAnim();
            }
            view.postInvalidate();
        }
    }

    public void abortAnim() {
        if (isRunning) {
            scroller.abortAnimation();
            finishAnim();
            view.postInvalidate();
        }
    }

    public void finishAnim() {
        isRunning = false;
        // A taken-back turn shows the page it started from again
        if (isCancel) {
            changePage();
            isCancel = false;
        }
    }
}
