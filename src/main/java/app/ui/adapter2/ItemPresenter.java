/*
 * Per-row logic: BaseItemAdapter fills context and view, calls onViewCreated once, then bindItem
 * per bind.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

public abstract class ItemPresenter {
    public Context context;
    public View view;

    public abstract void bindItem(Object obj);

    public abstract int getLayoutId();

    public abstract void onViewCreated();
}
