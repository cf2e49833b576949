/*
 * Long-click handler that shows a menu dialog for the collected book at the pressed position when
 * the adapter has a host. It reads the book from the bookshelf fragment's own adapter and uses the
 * book's title as the dialog title. It lists the strings of a resource array and passes menu
 * selection to a MenuItemClickListener. Without a host it returns false and leaves the long click
 * unconsumed.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ArrayAdapter;

import app.home.tabs.BookshelfFragment;
import app.home.tabs.CollBookClickListener;
import app.ui.listeners.MenuItemClickListener;

import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.wuxia02.R;

import androidx.appcompat.app.AlertDialog;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseItemAdapter owner;
    public final int position;

    public ItemLongClickListener(BaseItemAdapter baseItemAdapter, int position) {
        this.owner = baseItemAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        BaseItemAdapter baseItemAdapter = this.owner;
        CollBookClickListener collBookClickListener = baseItemAdapter.host;
        if (collBookClickListener != null) {
            // The host's fragment is cast to BookshelfFragment, so a host holding any other
            // fragment throws ClassCastException.
            BookshelfFragment bookshelfFragment = (BookshelfFragment) collBookClickListener.fragment;
            // The position indexes the fragment's adapter rather than this.owner's items, so both
            // lists must hold the same rows.
            CollBookBean collBookBean = (CollBookBean) bookshelfFragment.adapter.items.get(this.position);
            String[] stringArray = bookshelfFragment.getResources().getStringArray(R.array.nb_menu_local_book_simple);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(bookshelfFragment.getContext());
            alertDialogBuilder.setTitle(collBookBean.getTitle());
            ArrayAdapter arrayAdapter = new ArrayAdapter(bookshelfFragment.getContext(), android.R.layout.simple_list_item_1, stringArray);
            MenuItemClickListener menuItemClickListener = new MenuItemClickListener(bookshelfFragment, collBookBean, 1);
            alertDialogBuilder.setAdapter(arrayAdapter, menuItemClickListener);
            alertDialogBuilder.setNegativeButton(null, null);
            alertDialogBuilder.setPositiveButton(null, null);
            alertDialogBuilder.create().show();
            // Returning true consumes the long click, so no ordinary click follows it.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
