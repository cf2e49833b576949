/*
 * Shows one chapter row of a table of contents, with an icon that depends on whether the chapter
 * has a cache file on disk. bindItem picks the icon from the chapter's ids and a file check under
 * StorageConstants.bookCachePath. It then resets the selection and text colour, so a recycled row
 * keeps nothing from its previous item.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvonex.novel.wuxia02.R;

import java.io.File;

import loader.CategoryBean;
import app.storage.StorageConstants;
import app.ui.adapter2.ItemPresenter;

/**
 * 目錄 Holder
 */
public final class CategoryItemHolder extends ItemPresenter
{

    public TextView chapterView;

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_category;
    }

    @Override
    public final void onViewCreated()
    {
        chapterView = view.findViewById(R.id.category_tv_chapter);
    }

    @Override
    public final void bindItem(Object item)
    {
        // No chapter id shows the loaded icon. A chapter id without a book id shows the unloaded icon.
        CategoryBean chapterBean = (CategoryBean) item;
        Drawable drawable = null;
        if (chapterBean.chapterId != null)
        {
            if (chapterBean.bookId != null)
            {
                String bookName = chapterBean.bookId;
                String chapterName = chapterBean.title;
                // The path is bookCachePath + bookId + separator + title + ".nb", e.g. bookId "12"
                // and title "Ch1" give 12/Ch1.nb under the cache path. The file is named by title,
                // not chapterId, so two chapters with the same title map to one file.
                File file = new File(StorageConstants.bookCachePath + bookName + File.separator + chapterName + ".nb");
                // This disk check runs on every bind, on whatever thread calls bindItem.
                if (file.exists()) {
                    drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.selector_category_load
                    );
                } else
                {
                    // 未加載
                    drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.selector_category_unload
                    );
                }
            } else
            {
                // 未加載
                drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.selector_category_unload
                );
            }
        } else
        {
            drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_category_load
            );
        }
        // Selection and colour go back to the defaults on each bind, so any highlight of the
        // current chapter has to be applied after bindItem.
        chapterView.setSelected(false);
        chapterView.setTextColor(
                ContextCompat.getColor(context, R.color.nb_text_default)
        );
        // The chosen icon goes on the left, sized to its intrinsic bounds.
        chapterView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        chapterView.setText(chapterBean.title);
    }

}
