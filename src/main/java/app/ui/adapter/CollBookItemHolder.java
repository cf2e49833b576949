/*
 * Binds a CollBookBean to a bookshelf row showing a cover, a title, an author, a localized
 * recent-reading label and the last chapter read. bindItem turns the cover string into a drawable
 * resource id where it can. It shows a red dot for books that have no last chapter yet. A null
 * item leaves every view as it was.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.wuxia02.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.adapter2.ItemPresenter;

import app.util.StringUtils;

/**
 * 書本 Holder
 */
public final class CollBookItemHolder extends ItemPresenter
{

    public ImageView coverView;
    public TextView titleView;
    public TextView authorView;
    public TextView updateView;
    public TextView lastChapterView;
    public ImageView redDotView;

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_coll_book;
    }

    @Override
    public final void onViewCreated()
    {
        coverView = view.findViewById(R.id.coll_book_iv_cover);
        titleView = view.findViewById(R.id.coll_book_tv_name);
        authorView = view.findViewById(R.id.coll_author_tv_name);
        lastChapterView = view.findViewById(R.id.coll_book_tv_chapter);
        updateView = view.findViewById(R.id.coll_book_tv_lately_update);
        redDotView = view.findViewById(R.id.coll_book_iv_red_rot);
        ImageView topView = view.findViewById(R.id.coll_book_iv_top);
    }

    @Override
    public final void bindItem(Object item)
    {
        CollBookBean collBook = (CollBookBean) item;
        if (collBook != null) {
            String cover = collBook.getCover() ;
            // Null here means no usable cover: a null string, a non-numeric one and 0 all end with
            // null. E.g. " 17 " trims to 17 and is used, while "abc" throws NumberFormatException,
            // which is caught and leaves null.
            Integer coverResId = null ;
            if (cover != null) {
                try {
                    int id = Integer.parseInt(cover.trim()) ;
                    coverResId = id == 0 ? null : id ;
                } catch (NumberFormatException e) { // not a numeric resource id
                }
            }

            // Without a resource id the loading drawable itself is shown, with no error fallback.
            // With one, the loading drawable is only the placeholder and the error drawable
            // replaces a failed load. Both paths resize to 208x260.
            RequestCreator creator = coverResId == null ? Picasso.get().load(R.drawable.ic_book_loading).resize(208, 260)
                    : Picasso.get().load(coverResId).placeholder(R.drawable.ic_book_loading).resize(208, 260).error(R.drawable.ic_load_error) ;
            creator.into(coverView) ;


            // The colon is added after localization, so it is never passed to localize.
            String tip = StringUtils.localize( "最近阅读") ;
            updateView.setText(tip + ":");
            titleView.setText(collBook.getTitle());
            authorView.setText(collBook.getAuthor());

            String chapter ;
            // An empty last chapter means reading has not begun, so the red dot shows and
            // localized 暂未开始 text stands in for a chapter name. Both branches set the dot's
            // visibility, which keeps a recycled row correct.
            if (StringUtils.isEmpty(collBook.getLastChapter())) {
                redDotView.setVisibility(View.VISIBLE);
                chapter = StringUtils.localize("暂未开始") ;
                lastChapterView.setText(chapter) ;
            } else {
                redDotView.setVisibility(View.GONE);
                chapter = collBook.getLastChapter() ;
                lastChapterView.setText(chapter) ;
            }
        }

    }

}
