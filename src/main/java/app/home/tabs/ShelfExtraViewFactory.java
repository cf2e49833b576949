/*
 * Creates either the empty-shelf placeholder or the footer, chosen by viewType. 0 inflates the
 * placeholder and links its add text through ViewClickListener. Any other value inflates the
 * footer and gives its two buttons ShelfExtraClickListener actions 0 and 1. bindView does work
 * only for type 0: it shows the placeholder at full height while the host adapter's book list is
 * empty and collapses it otherwise.
 */
package app.home.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvonex.novel.wuxia02.R;

import app.ui.item.ShelfItemFactory;
import app.ui.listeners.ViewClickListener;

/**
 * 书架的空视图与底部视图
 */

public final class ShelfExtraViewFactory implements ShelfItemFactory {

    public final BookShelfHost fragment;
    public final int viewType;

    public ShelfExtraViewFactory(BookShelfHost fragment, int flag) {
        this.viewType = flag;
        this.fragment = fragment;
    }

    @Override
    public View createView(RecyclerView parent) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_empty_book_shelf, parent, false);
                View tv_des = view.findViewById(R.id.book_shelf_tv_add);
                // The placeholder's add view may be absent from the layout, in which case no click
                // handler is attached.
                if (tv_des != null) {
                    tv_des.setOnClickListener(new ViewClickListener(this, 6));
                }
                break;
            default:
                view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.footer_book_shelf, parent, false);
                View tv_add_more = view.findViewById(R.id.tv_add_more);
                View tv_re_app = view.findViewById(R.id.tv_re_app);
                tv_add_more.setOnClickListener(new ShelfExtraClickListener(this, 0));
                tv_re_app.setOnClickListener(new ShelfExtraClickListener(this, 1));
                break;
        }
        return view;
    }

    @Override
    public void bindView(View view) {
        ViewGroup.LayoutParams layoutParams;
        boolean flag;
        switch (viewType) {
            case 0:
                // Emptiness is read at bind time, so the placeholder changes only when the adapter
                // rebinds it after books changes.
                flag = fragment.adapter.books.size() == 0;
                layoutParams = view.getLayoutParams();
                if (flag) {
                    view.setVisibility(View.VISIBLE);
                    // Without layout params, only the visibility changes and the method returns
                    // before setLayoutParams.
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        return;
                    }
                } else {
                    view.setVisibility(View.GONE);
                    if (layoutParams != null) {
                        // Height 0 as well as GONE, so the hidden placeholder leaves no gap in the
                        // grid.
                        layoutParams.height = 0;
                    } else {
                        return;
                    }
                }
                // Setting the params again makes the view re-measure with its new height.
                view.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
    }
}
