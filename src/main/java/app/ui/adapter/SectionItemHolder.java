/*
 * Binds a SectionBean to a bookshelf section tile, using its drawable resource as the icon and its
 * name as the label.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solvonex.novel.model.bean.SectionBean;
import com.solvonex.novel.wuxia02.R;

import app.ui.adapter2.ItemPresenter;

/**
 * 書架版塊 Holder
 */
public final class SectionItemHolder extends ItemPresenter
{
    public ImageView iconView;
    public TextView nameView;

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_section;
    }

    @Override
    public final void onViewCreated()
    {
        iconView = view.findViewById(R.id.section_iv_icon);
        nameView = view.findViewById(R.id.section_tv_name);
    }

    @Override
    public final void bindItem(Object item)
    {

        SectionBean bean = (SectionBean) item;
        // getDrawableId must return a valid drawable resource id, and setImageResource decodes it
        // on the calling thread.
        iconView.setImageResource(bean.getDrawableId());
        nameView.setText(bean.getName());
    }

}
