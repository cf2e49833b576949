/*
 * Switches a FrameLayout between a centered progress bar and its other children by setting each
 * child's visibility from status.
 */
package com.solvonex.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a screen's content and a loading indicator. status 0: loading, the indicator shows in
 * place of the content; 1: the content shows.
 */
public class RefreshLayout extends FrameLayout {

    public int status = 0;
    public final ProgressBar loadingView;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout file are added after the constructor, so the status is applied
        // again here to hide or show them.
        setStatus(status);
    }

    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any status other than 0 or 1, such as 2, makes both checks false and hides every
            // child, the indicator included.
            boolean visible = child == loadingView ? status == 0 : status == 1;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
