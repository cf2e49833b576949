/*
 * Row holder carrying the ItemPresenter that BaseItemAdapter creates and binds through.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemPresenter presenter;

    public ItemViewHolder(View view) {
        super(view);
    }
}
