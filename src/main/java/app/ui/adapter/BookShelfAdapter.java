/*
 * Item adapter whose presenter for each item is chosen by code, and whose clicks go to up to two
 * listeners.
 */
package app.ui.adapter;

import app.ui.adapter2.BaseItemAdapter;
import app.ui.adapter2.ItemActionListener;
import app.ui.adapter2.ItemPresenter;

/**
 * code 0: the book mall's grid of bundled books (BooksBean); 1: the mine tab's sections
 * (SectionBean).
 */
public class BookShelfAdapter extends BaseItemAdapter {

    public final int code;
    public ItemActionListener itemClickListener;
    public ItemActionListener actionHandler;

    public BookShelfAdapter(int code) {
        this.code = code;
    }

    @Override
    public ItemPresenter createPresenter() {
        // Every code other than 0 gets the section holder.
        return code == 0 ? new BookGridItemHolder(0) : new SectionItemHolder();
    }

    @Override
    public void onItemClick(int position) {
        // Both listeners may be set: the click listener runs first, and an unset one is skipped.
        if (itemClickListener != null) {
            itemClickListener.onItemAction(position);
        }
        if (actionHandler != null) {
            actionHandler.onItemAction(position);
        }
    }
}
