package app.ui.base;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvonex.novel.ui.activity.MainActivity;

import androidx.core.content.ContextCompat;

import java.util.List;

public abstract class BaseTabActivity extends BaseToolbarActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public List titleList;
    public List fragmentList;

    public int[] selectIconIds;
    public int[] normalIconIds;
    public BaseTabActivity hostActivity;


    /**
     * This does nothing unless hostActivity is a MainActivity, tab and colors are non-null,
     * and the tab tag is an Integer index into colors.
     */
    public static void applyTabColor(BaseTabActivity owner, TabLayout.Tab tab, int[] colors, int color) {
        if (!(owner.hostActivity instanceof MainActivity) || null == tab || null == colors) {
            return;
        }

        Object tag = tab.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        int position = (Integer) tag;
        // For example, with three colors, tags 0 to 2 are used and tag 3 is ignored.
        if (position < 0 || position >= colors.length) {
            return;
        }

        Drawable tabIcon = ContextCompat.getDrawable(owner, colors[position]);
        if (null != tabIcon) {
            // mutate() keeps the tint from leaking to other users of the same drawable resource.
            tabIcon = tabIcon.mutate();
            tabIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        // setIcon refreshes the tab view and keeps its selected state.
        tab.setIcon(tabIcon);
    }
}
