/*
 * Binds a BooksBean to a list row showing a cover, a title, a description and the author name.
 * onViewCreated finds the row's views in the item_book_brief layout once, and bindItem fills those
 * same fields for each item, so it relies on onViewCreated having run first.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.wuxia02.R;
import com.squareup.picasso.Picasso;

import app.text.HtmlUtils;
import app.util.StringUtils;

import app.ui.adapter2.ItemPresenter;

/**
 * 列表 Holder
 */
public final class BookBriefItemHolder extends ItemPresenter
{
    public ImageView portraitView;
    public TextView titleView, briefView, msgView;

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_book_brief;
    }

    @Override
    public final void onViewCreated()
    {
        portraitView = view.findViewById(R.id.book_brief_iv_portrait);
        titleView = view.findViewById(R.id.book_brief_tv_title);
        TextView authorView = view.findViewById(R.id.book_brief_tv_author);
        briefView = view.findViewById(R.id.book_brief_tv_brief);
        msgView = view.findViewById(R.id.book_brief_tv_msg);
    }

    @Override
    public final void bindItem(Object item)
    {
        BooksBean collBean = (BooksBean) item;

        // getYesterdayBuy holds a numeric drawable id. Empty, "0" and "null" use the loading image.
        String cover = collBean.getYesterdayBuy();
        // A cover that is not empty, "0" or "null" is parsed as an int drawable resource id, and a
        // non-numeric string throws NumberFormatException here. In both cases the image is resized
        // to 208x260, with the loading drawable as placeholder and the error drawable shown if the
        // load fails.
        Picasso.get().load(StringUtils.isEmpty(cover) || "0".equals(cover) || "null".equals(cover)
                ? R.drawable.ic_book_loading : Integer.parseInt(cover)).placeholder(R.drawable.ic_book_loading)
                .resize(208, 260).error(R.drawable.ic_load_error)
                .into(portraitView);

        titleView.setText(collBean.getBookName());
        String htmlBrief = HtmlUtils.stripHtml(collBean.getBookDesc());
        briefView.setText(htmlBrief);
        // The msg view carries the author name.
        msgView.setText(collBean.getAuthorName());
    }

}
