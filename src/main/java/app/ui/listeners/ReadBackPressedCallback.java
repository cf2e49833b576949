package app.ui.listeners;

import androidx.activity.OnBackPressedCallback;

import com.solvonex.novel.ui.activity.ReadActivity;

/**
 * ReadActivity's back: it closes the settings dialog or the drawer, else offers the shelf,
 * as the toolbar's navigation does.
 */
public final class ReadBackPressedCallback extends OnBackPressedCallback {
    public final Object owner;

    public ReadBackPressedCallback(Object owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        new ReadClickListener((ReadActivity) owner, 6).onClick(null);
    }
}
