/*
 * Shows one reading-background choice as a swatch. bindItem expects each item to be a Drawable and
 * sets it as the swatch background. It hides the check mark on every bind, so marking the chosen
 * background has to happen after bindItem.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.solvonex.novel.wuxia02.R;

import app.ui.adapter2.ItemPresenter;

/**
 * 閱讀背景 Holder
 */
public final class ReadBgItemHolder extends ItemPresenter
{

    public View bgView;
    public ImageView checkedView;

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_read_bg;
    }

    @Override
    public final void onViewCreated()
    {
        bgView = view.findViewById(R.id.read_bg_view);
        checkedView = view.findViewById(R.id.read_bg_iv_checked);
    }

    @Override
    public final void bindItem(Object item)
    {
        bgView.setBackground((Drawable) item);
        checkedView.setVisibility(View.GONE);
    }

}
