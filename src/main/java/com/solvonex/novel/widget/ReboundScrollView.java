/*
 * Lets the first child of a ScrollView be dragged past the top or bottom edge by half the finger
 * distance, then springs it back when the finger lifts. onLayout records the child's resting
 * bounds in mOriginalRect, and dispatchTouchEvent lays the child out relative to those bounds
 * while pulling. On release, a Scroller animates the top back over 800 ms, and computeScroll lays
 * the child out each frame. Every touch event still reaches the ScrollView after any pull step.
 */
package com.solvonex.novel.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 回弹滑动的ScrollView
 */
public class ReboundScrollView extends ScrollView {
    /**
     * Only the first child, taken in onFinishInflate, is pulled; with no child, every touch goes
     * straight to ScrollView.
     */
    public View    mContentView;
    public boolean atTop = false, atBottom = false;
    public int     downY;
    public Rect mOriginalRect;
    // 是否被拉起
    public boolean isPulling = false;
    public final Scroller mScroller;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    //确保子view的位置后，记录最原始的位置
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (null == mContentView) {
            return;
        }
        // Recorded again at every layout, so a child that grows or shrinks is pulled and rebounds
        // at its current size.
        if (null == mOriginalRect) {
            mOriginalRect = new Rect();
        }
        mOriginalRect.set(mContentView.getLeft(), mContentView.getTop(), mContentView.getRight(), mContentView.getBottom());
    }

    // 在顶部下拉或在底部上拉时让内容随手指偏移，松手后回弹到原始位置
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull needs an edge found at ACTION_DOWN or during a move. Content no taller
                // than the view is at both edges at once and can be pulled either way.
                downY = (int) ev.getY();
                // 判断是否滑动到顶部
                atTop = getScrollY() <= 0;
                // 判断是否滑动到底部
                atBottom = mContentView.getHeight() <= getScrollY() + getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getY();
                if (!atTop && !atBottom) {
                    atTop = getScrollY() <= 0;
                    atBottom = mContentView.getHeight() <= getScrollY() + getHeight();
                } else {
                    // Finger travel since ACTION_DOWN, positive when moving up. A pull down at the
                    // top or up at the bottom moves the child; any other direction scrolls
                    // normally.
                    int deltaY = downY - moveY;
                    if (atTop && deltaY < 0) {
                    } else if (atBottom && deltaY > 0) {
                    } else if (atTop && atBottom) {
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                    // The child moves half the finger distance: a 100 px drag down at the top
                    // gives deltaY -100 and offset -50, so the child is laid out 50 px below its
                    // resting place.
                    int offset = (int) (deltaY * 0.5f);
                    mContentView.layout(mOriginalRect.left, mOriginalRect.top - (offset),
                            mOriginalRect.right, mOriginalRect.bottom - (offset));
                    isPulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPulling) {
                    // Distance from the current top back to the resting top: a child pulled 50 px
                    // down gives -50, so the scroller moves its top up 50 px.
                    int startY = mOriginalRect.top - mContentView.getTop();
                    mScroller.startScroll(0, mContentView.getTop(), 0, startY, 800);
                    invalidate();
                    // The edge flags are cleared so the next gesture decides them again from its
                    // ACTION_DOWN.
                    atTop = false;
                    atBottom = false;
                    isPulling = false;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // The scroller only runs after a pull, which requires mContentView, so it is non-null
        // here. Its current y is the child's top itself. postInvalidate brings this method back
        // each frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            int yOffset = mScroller.getCurrY();
            // The bottom moves by the same amount as the top, which keeps the child's height: with
            // resting top 0, bottom 800 and current y 20, it is laid out from 20 to 820.
            mContentView.layout(
                    mOriginalRect.left,
                    yOffset,
                    mOriginalRect.right,
                    mOriginalRect.bottom + (yOffset - mOriginalRect.top));
            postInvalidate();
        }
    }
}
