/*
 * Handles the two footer buttons of the shelf. Action 0 moves the host activity's ViewPager to
 * page 1, and any other action starts MineGuessActivity from the host fragment's context.
 */
package app.home.tabs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.MineGuessActivity;

public final class ShelfExtraClickListener implements View.OnClickListener {

    public final ShelfExtraViewFactory owner;
    public final int action;

    public ShelfExtraClickListener(ShelfExtraViewFactory owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The host context is cast to MainActivity, so this throws ClassCastException
                // under any other activity; a null pager makes the click do nothing.
                ViewPager pager = ((MainActivity)owner.fragment.getContext()).viewPager;
                if (pager != null) {
                    pager.setCurrentItem(1);
                }
                break;
            default:
                Context context = owner.fragment.getContext();
                context.startActivity(new Intent(context, MineGuessActivity.class));
        }
    }
}
