/*
 * Base RecyclerView adapter that keeps a flat list of items and leaves each row's layout and
 * binding to an ItemPresenter made by the subclass. onCreateViewHolder builds a presenter,
 * inflates its layout and stores it in an ItemViewHolder. onBindViewHolder hands that presenter
 * the item at the position and attaches new click and long-click listeners that capture the
 * adapter and that position. Clicks go to the optional listener field and then to onItemClick;
 * long clicks go through the host field.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.tabs.CollBookClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemActionListener listener;
    public CollBookClickListener host;
    /**
     * Replaced as a whole by setItems; the positions that listeners receive index into this list.
     */
    public final ArrayList items = new ArrayList();

    public abstract ItemPresenter createPresenter();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // Only holders built by onCreateViewHolder carry a presenter, so any other holder type is rejected.
        if (!(baseViewHolder instanceof ItemViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        ItemPresenter itemPresenter = ((ItemViewHolder) baseViewHolder).presenter;
        // The position must lie within items, or get throws IndexOutOfBoundsException. Listeners
        // are created again on every bind so that they capture the current position.
        itemPresenter.bindItem(this.items.get(position));
        ItemClickListener itemClickListener = new ItemClickListener(this, position, itemPresenter);
        View view = baseViewHolder.itemView;
        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(new ItemLongClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ItemPresenter createPresenter = createPresenter();
        // attachToRoot is false because RecyclerView adds the row itself; view and context are set
        // before onViewCreated so that the presenter can use them there.
        createPresenter.view = LayoutInflater.from(recyclerView.getContext()).inflate(createPresenter.getLayoutId(), recyclerView, false);
        createPresenter.context = recyclerView.getContext();
        View view = createPresenter.view;
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        itemViewHolder.presenter = createPresenter;
        createPresenter.onViewCreated();
        return itemViewHolder;
    }

    /**
     * The number of items, without the headers and footers a subclass's getItemCount() may add.
     */
    public final int getDataCount() {
        return this.items.size();
    }

    /**
     * Hook run on every click after the optional listener; it does nothing unless a subclass
     * overrides it.
     */
    public void onItemClick(int position) {
    }

    public void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        // Rebinds every row, which also gives each row's listeners their new positions.
        notifyDataSetChanged();
    }
}
