/*
 * Pages through the main activity's fragmentList and titles each tab from titleList at the same
 * index, so both lists must keep matching lengths.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvonex.novel.ui.activity.MainActivity;

/**
 * Pages over the host's fragments, titled by its title list.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity host;

    public TabPagerAdapter(MainActivity host, FragmentManager fm) {
        // Only the shown page's fragment is resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
    }

    @Override
    public Fragment getItem(int position) {
        // Each list entry must be a Fragment, or the cast fails.
        return (Fragment) host.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return host.fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) host.titleList.get(position);
    }
}
