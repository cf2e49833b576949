package app.ui.adapter2;

import android.view.View;
import android.widget.ArrayAdapter;

import app.home.tabs.BookshelfFragment;
import app.home.tabs.CollBookClickListener;
import app.ui.listeners.MenuItemClickListener;

import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.wuxia02.R;

import e.d_2;
import e.h_2;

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
            BookshelfFragment bookshelfFragment = collBookClickListener.fragment;
            // The item is read by the position captured at bind time, so that index must still be
            // valid in the fragment's adapter list.
            CollBookBean collBookBean = (CollBookBean) bookshelfFragment.adapter.items.get(this.position);
            String[] stringArray = bookshelfFragment.n().getStringArray(R.array.nb_menu_local_book_simple);
            h_2 alertDialogBuilder = new h_2(bookshelfFragment.k());
            alertDialogBuilder.j(collBookBean.getTitle());
            ArrayAdapter arrayAdapter = new ArrayAdapter(bookshelfFragment.k(), android.R.layout.simple_list_item_1, stringArray);
            MenuItemClickListener menuItemClickListener = new MenuItemClickListener(bookshelfFragment, collBookBean, 1);
            // The menu's array adapter and click listener are set directly on the builder's
            // parameter object rather than through a builder method.
            d_2 alertParams = (d_2) alertDialogBuilder.e_3;
            alertParams.n = arrayAdapter;
            alertParams.o = menuItemClickListener;
            alertDialogBuilder.h(null, null);
            alertDialogBuilder.i(null, null);
            alertDialogBuilder.a().show();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
