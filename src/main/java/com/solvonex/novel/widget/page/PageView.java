/*
 * Draws reader pages through a PageAnimation chosen by setPageMode and filled with bitmaps by the
 * BookPageLoader. Until onSizeChanged records a size and marks the view prepared, setPageMode
 * keeps no animation and the draw methods return early. Touches go first to PageTouchListener,
 * then to the animation; turnPage drives the same animation from code, and onDraw and
 * computeScroll paint and advance it.
 */
package com.solvonex.novel.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import animation.CoverPageAnim;
import animation.NonePageAnim;
import animation.PageAnimation;
import animation.ScrollPageAnim;
import animation.SlidePageAnim;
import callback.PageTouchListener;
import loader.BookPageLoader;

/**
 * Shows the page loader's pages and turns them by touch or by turnPage.
 */
public class PageView extends View {
    public int viewWidth;
    public int viewHeight;
    public boolean isPrepare;
    public int bgColor = 0xFFCEC29C;
    public BookPageLoader pageLoader;
    public PageAnimation pageAnim;
    public PageTouchListener touchListener;
    /**
     * startX and startY hold the ACTION_DOWN position. isMove latches once the finger leaves the
     * touch slop. canTouch is set from the listener on each down and decides whether the rest of
     * that gesture is handled.
     */
    public int startX;
    public int startY;
    public boolean isMove;
    public boolean canTouch = true;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        isPrepare = true;
        if (pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
    }

    public void setPageMode(PageMode pageMode) {
        // Without a size there is nothing to animate yet; prepareDisplay sets the mode again
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        switch (pageMode) {
            case NONE:
                pageAnim = new NonePageAnim(this, viewWidth, viewHeight);
                break;
            case SLIDE:
                pageAnim = new SlidePageAnim(this, viewWidth, viewHeight);
                break;
            case SCROLL:
                pageAnim = new ScrollPageAnim(this, viewWidth, viewHeight);
                break;
            default:
                // COVER and any other value fall through to the cover animation.
                pageAnim = new CoverPageAnim(this, viewWidth, viewHeight);
                break;
        }
    }

    public void setBgColor(int color) {
        bgColor = color;
    }

    public void setTouchListener(PageTouchListener listener) {
        touchListener = listener;
    }

    /**
     * Turns a page as if tapped: 2 is the next page, 3 the previous one.
     */
    public void turnPage(int direction) {
        if (touchListener == null || pageAnim == null) {
            return;
        }
        pageAnim.abortAnim();
        // Only PageAnimation.NEXT asks for the next page; every other value, 3 included, asks for
        // the previous one.
        boolean hasPage = direction == PageAnimation.NEXT ? hasNextPage() : hasPrevPage();
        if (hasPage) {
            pageAnim.startTurn(direction);
            // postInvalidate, unlike invalidate, may be called from a thread other than the UI
            // thread.
            postInvalidate();
        }
    }

    public boolean hasPrevPage() {
        return pageLoader.prev();
    }

    public boolean hasNextPage() {
        return pageLoader.next();
    }

    public void pageCancel() {
        pageLoader.pageCancel();
    }

    /**
     * Draws the current page; isUpdate (only battery or clock changed) waits for a running turn.
     */
    public void drawPage(boolean isUpdate) {
        // A full redraw (isUpdate false) goes ahead even during a turn; only a clock or battery
        // refresh is dropped while the animation runs.
        if (!isPrepare || pageAnim == null || (isUpdate && pageAnim.isRunning)) {
            return;
        }
        pageLoader.drawPage(pageAnim.nextBitmap);
    }

    /**
     * Keeps the shown page for the turn and draws the new current page.
     */
    public void drawNextPage() {
        if (!isPrepare || pageAnim == null) {
            return;
        }
        pageAnim.changePage();
        pageLoader.drawPage(pageAnim.nextBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (pageAnim != null) {
            pageAnim.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        // Called by the framework during drawing; this is where the animation advances its scroll
        // position.
        if (pageAnim != null) {
            pageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // ACTION_DOWN always passes this check, so a gesture refused by canTouch is ignored only
        // until the next finger down.
        if (pageAnim == null || (!canTouch && event.getAction() != MotionEvent.ACTION_DOWN)) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                isMove = false;
                canTouch = touchListener.onTouch();
                pageAnim.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isMove) {
                    // With a slop of 8 pixels, a move from x 100 to x 109 gives 9 > 8 and sets
                    // isMove, which then stays true for the rest of the gesture.
                    isMove = Math.abs(startX - x) > slop || Math.abs(startY - y) > slop;
                }
                if (isMove) {
                    pageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap in the middle fifth across and third down is for the menus
                if (!isMove && new RectF(viewWidth / 5f, viewHeight / 3f, viewWidth * 4 / 5f, viewHeight * 2 / 3f).contains(x, y)) {
                    touchListener.center();
                    return true;
                }
                pageAnim.onTouchEvent(event);
                break;
        }
        // Returning true for every event keeps this view receiving the whole gesture.
        return true;
    }
}
