/*
 * Wraps the base adapter's item list with header and footer rows built by ShelfItemFactory lists,
 * so adapter positions run headers first, then items, then footers. getItemViewType tags each
 * extra row with its factory index, onCreateViewHolder turns that tag back into the factory that
 * builds the view, and item positions lose the header count before they reach the base class. The
 * constructor's code chooses the presenter for item rows, and both Observable calls redraw every
 * row.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter2.BaseItemAdapter;
import app.ui.adapter2.ItemActionListener;
import app.ui.adapter2.ItemPresenter;
import app.ui.item.ShelfItemFactory;

/**
 * List adapter with optional header and footer views around the items.
 * code 0: shelf books (CollBookBean); 1: recommended apps (WxReAppBean); 2: recommended books
 * (BooksBean).
 */
public class BookShelfDataHolder extends BaseItemAdapter {

    // view types of headers and footers: base + index of the factory
    public static final int TYPE_HEADER = 1000;
    /**
     * The header count must stay under 1000, or header types would reach the footer range.
     */
    public static final int TYPE_FOOTER = 2000;

    public final int code;
    public final List<ShelfItemFactory> headerFactories = new ArrayList<>();
    public final List<ShelfItemFactory> footerFactories = new ArrayList<>();
    /** The items, as the shelf reads them. */
    public final ArrayList books = items;
    public final Observable observable = new Observable();

    public ItemActionListener itemClickListener;
    public ItemActionListener itemListener;

    public BookShelfDataHolder(int code) {
        this.code = code;
    }

    @Override
    public ItemPresenter createPresenter() {
        // Any code other than 0 or 1 falls to the brief book presenter.
        switch (code) {
            case 0:
                return new CollBookItemHolder();
            case 1:
                return new BookGridItemHolder(1);
            default:
                return new BookBriefItemHolder();
        }
    }

    public void setData(List list) {
        setItems(list);
    }

    @Override
    public void onItemClick(int position) {
        // Both listeners get the same position, the click listener first; either may be null.
        if (itemClickListener != null) {
            itemClickListener.onItemAction(position);
        }
        if (itemListener != null) {
            itemListener.onItemAction(position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 5 items and 1 footer give 8 rows.
        return headerFactories.size() + items.size() + footerFactories.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerFactories.size();
        if (position < headers) {
            return TYPE_HEADER + position;
        }
        if (position >= headers + items.size()) {
            // With 2 headers and 5 items, position 8 gives 2000 + 8 - 2 - 5 = 2001, the second
            // footer.
            return TYPE_FOOTER + position - headers - items.size();
        }
        // All item rows share type 0, which onCreateViewHolder leaves to the base class.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are tested first because their types also pass the header test.
        if (viewType >= TYPE_FOOTER) {
            return new ExtraViewHolder(footerFactories.get(viewType - TYPE_FOOTER).createView((RecyclerView) parent));
        }
        if (viewType >= TYPE_HEADER) {
            return new ExtraViewHolder(headerFactories.get(viewType - TYPE_HEADER).createView((RecyclerView) parent));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = headerFactories.size();
        if (position < headers) {
            // bindView runs on every bind, so a notify refreshes the header content.
            headerFactories.get(position).bindView(holder.itemView);
        } else if (position >= headers + items.size()) {
            footerFactories.get(position - headers - items.size()).bindView(holder.itemView);
        } else {
            // items are bound by their index in the item list
            super.onBindViewHolder(holder, position - headers);
        }
    }

    /** Holds a header or footer view. */
    public static final class ExtraViewHolder extends RecyclerView.ViewHolder {
        public ExtraViewHolder(View view) {
            super(view);
        }
    }

    /** Change notices for the shelf. */
    public final class Observable {
        /** The items changed. */
        public void notifyChanged() {
            notifyDataSetChanged();
        }

        /** The header and footer views need binding again. */
        public void notifyRefresh() {
            // Rebinding all rows is what reruns the factories' bindView.
            notifyDataSetChanged();
        }
    }
}
