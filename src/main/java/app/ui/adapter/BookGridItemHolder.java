/*
 * Binds one grid cell that is either a book, when viewType is 0, or a recommended app, for any
 * other viewType. The viewType fixed at construction picks the layout in getLayoutId, the view ids
 * in onViewCreated and the item class cast in bindItem, so all three must agree. A holder built
 * with 0 must only get BooksBean items, and any other holder only WxReAppBean items.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxReAppBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.adapter2.ItemPresenter;

import app.ui.sheet.ImageLoader;

import app.util.StringUtils;

/**
 * 方格模式 Holder
 */
public final class BookGridItemHolder extends ItemPresenter
{

    public ImageView portraitView;
    public TextView titleView;
    public TextView msgView;
    /**
     * Final, so a holder's layout, view lookups and binding always refer to the same kind of cell;
     * 0 means book and anything else means app.
     */
    public final int viewType ;

    public BookGridItemHolder(int viewType) {
        this.viewType = viewType ;
    }

    @Override
    public final int getLayoutId()
    {
        return viewType == 0 ? R.layout.item_book_grid : R.layout.item_reapp;
    }

    @Override
    public final void onViewCreated()
    {
        if (viewType == 0) {
            portraitView = view.findViewById(R.id.book_brief_iv_portrait);
            titleView = view.findViewById(R.id.book_brief_tv_title);
            msgView = view.findViewById(R.id.book_brief_tv_msg);
        } else {
            portraitView = view.findViewById(R.id.iv_app_logo);
            titleView = view.findViewById(R.id.tv_app_name);
            msgView = view.findViewById(R.id.tv_app_desc);
        }
    }

    @Override
    public final void bindItem(Object item)
    {
        if (viewType == 0) {
            BooksBean collBean = (BooksBean) item;

            String cover = collBean.getYesterdayBuy() ;
            RequestCreator creator ;
            // Empty, "0" and "null" covers fall back to the loading drawable. Any other string is
            // taken as a drawable resource id, e.g. a cover of "42" loads resource 42.
            if (StringUtils.isEmpty(cover) || "0".equals(cover) || "null".equals(cover)) {
                creator = Picasso.get().load(R.drawable.ic_book_loading) ;
            } else {
                creator = Picasso.get().load(Integer.parseInt(cover)) ;
            }
            creator.placeholder(R.drawable.ic_book_loading)
                    .resize(208, 260).error(R.drawable.ic_load_error)
                    .into(portraitView);

            titleView.setText(collBean.getBookName());
            // The prefix is joined to the author name before localize runs, so the whole label is
            // passed to StringUtils.localize.
            msgView.setText(StringUtils.localize("作者：" + collBean.getAuthorName()));
        } else {
            WxReAppBean bean = (WxReAppBean) item ;
            // A recycled cell may have been hidden by the callback of an earlier bind, so it is
            // made visible again before the new icon loads.
            view.setVisibility(View.VISIBLE);

            // The Runnable given to ImageLoader.loadIcon hides the whole cell with GONE, so when
            // it runs the app takes no space in the grid.
            ImageLoader.loadIcon(portraitView, bean, 260, 260, new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            });
            titleView.setText(StringUtils.localize(bean.getName()));
            msgView.setText(StringUtils.localize(bean.getDesc()));
        }
    }

}
