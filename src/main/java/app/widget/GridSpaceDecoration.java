package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves an even gap of 4dp around every item of a list or grid.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public GridSpaceDecoration(Context context) {
        space = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
