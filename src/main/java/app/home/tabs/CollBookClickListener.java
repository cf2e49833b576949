/*
 * Opens the reader for a tapped shelf entry: it takes the CollBookBean at the given position in
 * the host adapter's book list and starts ReadActivity with a collected flag set to true and the
 * bean itself as extras.
 */
package app.home.tabs;

import android.content.Context;
import android.content.Intent;

import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.ui.activity.ReadActivity;

import app.ui.adapter2.ItemActionListener;

public final class CollBookClickListener implements ItemActionListener {

    public final BookShelfHost fragment;

    public CollBookClickListener(BookShelfHost hostFragment) {
        this.fragment = hostFragment;
    }

    @Override
    public void onItemAction(int index) {
        // index must be a valid position in books, or get throws IndexOutOfBoundsException.
        CollBookBean book = (CollBookBean) fragment.adapter.books.get(index);
        Context context = fragment.getContext();
        context.startActivity(new Intent(context, ReadActivity.class).putExtra("extra_is_collected", true)
                .putExtra("extra_coll_book", book));
    }

}
