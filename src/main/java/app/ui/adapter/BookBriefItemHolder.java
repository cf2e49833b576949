package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.novel.model.bean.BooksBean;
import com.solvonex.novel.wuxia02.R;
import com.squareup.picasso.Picasso;

import app.text.HtmlUtils;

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

        // getYesterdayBuy must hold a numeric drawable id. Null, empty or non-numeric text throws
        // NumberFormatException.
        Picasso.get().load(Integer.parseInt(collBean.getYesterdayBuy())).placeholder(com.solvonex.novel.wuxia02.R.drawable.ic_book_loading)
                .resize(208, 260).error(com.solvonex.novel.wuxia02.R.drawable.ic_load_error)
                .into(portraitView);

        titleView.setText(collBean.getBookName());
        // HTML is stripped from the description before display.
        String htmlBrief = HtmlUtils.stripHtml(collBean.getBookDesc());
        briefView.setText(htmlBrief);
        msgView.setText(collBean.getAuthorName());
    }

}
