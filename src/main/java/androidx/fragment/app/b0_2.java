package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import app.ui.listeners.ReadClickListener;

import com.solvonex.novel.ui.activity.ReadActivity;

/**
 * Code 1 (ReadActivity): back closes the settings dialog or the drawer, else offers the shelf,
 * as the toolbar's navigation does.
 */
public final class b0_2 extends OnBackPressedCallback {
    public final Object owner;

    public b0_2(int code, Object owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        new ReadClickListener((ReadActivity) owner, 6).onClick(null);
    }
}
