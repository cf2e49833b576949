package app.ui.base;

import f5.c_2;
import f5.g_2;

/**
 * Both events look up the owner's current color arrays when they fire. Selection uses
 * selectedColors with selectedColor, and unselection uses unselectedColors with unselectedColor.
 */
public final class TabColorListener implements c_2 {

    public final BaseTabActivity owner;
    public final int selectedColor;
    public final int unselectedColor;

    public TabColorListener(BaseTabActivity owner, int selectedColor, int unselectedColor) {
        this.owner = owner;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final void b(g_2 tab) {
        BaseTabActivity.applyTabColor(this.owner, tab, owner.selectedColors, selectedColor);
    }
    @Override
    public final void c(g_2 tab) {
        BaseTabActivity.applyTabColor(this.owner, tab, owner.unselectedColors, unselectedColor);
    }
    @Override
    public final void a() {

    }
}
