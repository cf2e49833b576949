/*
 * Click handler for one row: it reports the position captured at bind time first to the adapter's
 * optional listener and then to the adapter's onItemClick hook.
 */
package app.ui.adapter2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseItemAdapter owner;
    public final int position;
    public final ItemPresenter presenter;

    public ItemClickListener(BaseItemAdapter baseItemAdapter, int position, ItemPresenter itemPresenter) {
        this.owner = baseItemAdapter;
        this.position = position;
        this.presenter = itemPresenter;
    }

    @Override
    public final void onClick(View view) {
        BaseItemAdapter baseItemAdapter = this.owner;
        ItemActionListener itemActionListener = baseItemAdapter.listener;
        int position = this.position;
        if (itemActionListener != null) {
            itemActionListener.onItemAction(position);
        }
        // Runs whether or not a listener is set.
        baseItemAdapter.onItemClick(position);
    }
}
