package app.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds one header or footer view of the shelf list and binds it on every pass of the adapter.
 */
public interface ShelfItemFactory {

    View createView(RecyclerView parent);

    void bindView(View view);
}
