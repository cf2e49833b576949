package app.ui.base;

import com.google.android.material.tabs.TabLayout;

/**
 * Both events look up the owner's current icon arrays when they fire. Selection uses
 * selectIconIds with selectedColor, and unselection uses normalIconIds with unselectedColor.
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {

    public final BaseTabActivity owner;
    public final int selectedColor;
    public final int unselectedColor;

    public TabColorListener(BaseTabActivity owner, int selectedColor, int unselectedColor) {
        this.owner = owner;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        BaseTabActivity.applyTabColor(this.owner, tab, owner.selectIconIds, selectedColor);
    }
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        BaseTabActivity.applyTabColor(this.owner, tab, owner.normalIconIds, unselectedColor);
    }
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
