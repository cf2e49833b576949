package app.ui.base;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvonex.novel.ui.activity.MainActivity;

import f5.g_2;
import f5.j_2;

import y.a_2;

import java.util.List;

public abstract class BaseTabActivity extends BaseToolbarActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public List tabTitles;
    public List tabFragments;

    public int[] selectedColors;
    public int[] unselectedColors;
    public BaseTabActivity parentTabActivity;


    /**
     * This does nothing unless parentTabActivity is a MainActivity, tab and colors are non-null,
     * and the tab tag is an Integer index into colors.
     */
    public static void applyTabColor(BaseTabActivity owner, g_2 tab, int[] colors, int color) {
        if (!(owner.parentTabActivity instanceof MainActivity) || null == tab || null == colors) {
            return;
        }

        Object tag = tab.a;
        if (!(tag instanceof Integer)) {
            return;
        }
        int position = (Integer) tag;
        // For example, with three colors, tags 0 to 2 are used and tag 3 is ignored.
        if (position < 0 || position >= colors.length) {
            return;
        }

        Drawable tabIcon = a_2.b(owner, colors[position]);
        if (null != tabIcon) {
            // mutate() keeps the tint from leaking to other users of the same drawable resource.
            tabIcon = tabIcon.mutate();
            tabIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        tab.b = tabIcon;

        int mode = tab.g.K;
        if (mode == 1 || tab.g.N == 2) {
            tab.g.k(true);
        }
        // The selected state is recomputed from the layout, where -1 means nothing is selected and
        // the view is marked unselected. A bound tab with no layout throws.
        j_2 view = tab.h;
        if (view != null) {
            view.f();
            boolean selected = false;
            g_2 boundTab = view.b;
            if (boundTab != null) {
                TabLayout tabLayout = boundTab.g;
                if (tabLayout == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                int selectedPosition = tabLayout.getSelectedTabPosition();
                boolean isSelected = false;
                if (selectedPosition != -1 && selectedPosition == boundTab.e) {
                    isSelected = true;
                }
                selected = isSelected;
            }
            view.setSelected(selected);
        }
    }
}
