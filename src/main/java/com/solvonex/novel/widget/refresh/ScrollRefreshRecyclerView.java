package com.solvonex.novel.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list container: the RecyclerView it wraps fills it. Disabled, it offers no pull refresh.
 */
public class ScrollRefreshRecyclerView extends FrameLayout {

    public final RecyclerView innerRecyclerView;

    public ScrollRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerRecyclerView = new RecyclerView(context);
        addView(innerRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        innerRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        innerRecyclerView.setAdapter(adapter);
    }

    /**
     * Ends a refresh: the list shows the adapter's current content, headers and footers added
     * since its last change included.
     */
    public void refreshState() {
        RecyclerView.Adapter adapter = innerRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
