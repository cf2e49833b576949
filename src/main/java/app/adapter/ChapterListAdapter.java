/*
 * Fills the reader's chapter list from the adapter's own list of chapters. Row views are reused
 * through a CategoryItemHolder kept as each view's tag, and the row at selectedPosition is shown
 * selected in the accent color.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.ui.adapter.CategoryItemHolder;

import com.solvonex.novel.wuxia02.R;

import java.util.ArrayList;
import java.util.List;

import loader.CategoryBean;

/**
 * The reader's chapter list; the chapter at selectedPosition is marked.
 */
public class ChapterListAdapter extends BaseAdapter {
    public final List<CategoryBean> items = new ArrayList<>();
    /**
     * Index into items of the marked chapter; it starts at 0.
     */
    public int selectedPosition;

    public void setItems(List<CategoryBean> list) {
        items.clear();
        // The entries are copied into the adapter's own list, so later changes to the passed list
        // do not reach it.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not chapter identities.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryItemHolder holder;
        // With no recycled row, a new holder inflates its layout and is stored as the view's tag,
        // which reused rows read back.
        if (convertView == null) {
            holder = new CategoryItemHolder();
            holder.context = parent.getContext();
            holder.view = LayoutInflater.from(holder.context).inflate(holder.getLayoutId(), parent, false);
            holder.onViewCreated();
            holder.view.setTag(holder);
        } else {
            holder = (CategoryItemHolder) convertView.getTag();
        }
        // Every row is bound again, whether it is new or reused.
        holder.bindItem(items.get(position));
        // The marked row gets the selected state and the accent text color.
        if (position == selectedPosition) {
            holder.chapterView.setSelected(true);
            holder.chapterView.setTextColor(ContextCompat.getColor(holder.context, R.color.colorAccent));
        }
        return holder.view;
    }
}
