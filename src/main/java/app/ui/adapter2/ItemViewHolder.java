package app.ui.adapter2;

import android.view.View;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    /**
     * Assigned by the adapter right after construction and null before that.
     */
    public ItemPresenter presenter;

    public ItemViewHolder(View view) {
        super(view);
    }
}
