// Stand-in for appcompat's ActionMenuPresenter, whose menu and callback fields are protected.
package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class OverflowMenuPresenter {
    public MenuPresenter.Callback callback;
    public MenuBuilder menu;
}
