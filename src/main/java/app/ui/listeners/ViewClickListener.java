/*
 * Dispatches clicks by code on an owner whose type that code fixes: back navigation, a page switch
 * on the main pager, a handoff to ShelfExtraClickListener, or a store link for a recommended app
 * through openStore.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ad.AdView;
import app.home.tabs.BookshelfFragment;
import app.home.tabs.ReappAdDelegate;
import app.home.tabs.ShelfExtraClickListener;
import app.home.tabs.ShelfExtraViewFactory;
import app.ui.base.BaseToolbarActivity;

import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.wx.WxReAppBean;

/**
 * Click listener chosen by code: 4 is the toolbar's back arrow, 5 and 6 switch the main screen to
 * the book mall, 7 and 8 open the recommended app's store page.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int code;
    public final Object owner;

    public ViewClickListener(Object owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 4:
                ((BaseToolbarActivity) owner).onBackPressed();
                return;
            case 5: {
                // The fragment's context must be a MainActivity; with no pager the click does
                // nothing.
                ViewPager pager = ((MainActivity) ((BookshelfFragment) owner).getContext()).viewPager;
                if (pager != null) {
                    pager.setCurrentItem(1);
                }
                return;
            }
            case 6:
                // Hands the click on as the shelf extra view's own code 0 click.
                new ShelfExtraClickListener((ShelfExtraViewFactory) owner, 0).onClick(view);
                return;
            case 7:
                openStore(view.getContext(), ((ReappAdDelegate) owner).reappBean);
                return;
            // Code 8 and any other code read the bean from an AdView owner.
            default:
                openStore(view.getContext(), ((AdView) owner).bean);
        }
    }

    public static void openStore(Context context, WxReAppBean bean) {
        // A null bean makes the click do nothing.
        if (bean == null) return;
        // The recommended app's package name fills the store details link.
        String url = String.format("https://play.google.com/store/apps/details?id=%s", bean.getPkg());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the start work from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
