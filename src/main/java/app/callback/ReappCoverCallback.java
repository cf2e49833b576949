package app.callback;

import android.view.View;

import app.home.tabs.ReappAdDelegate;

/**
 * Failure callback of the recommended-app cover. Code 6 hides the tile when its logo cannot be
 * loaded.
 */
public final class ReappCoverCallback implements Runnable {

    public final int code;
    public final ReappAdDelegate owner;
    public final View view;

    public ReappCoverCallback(int code, ReappAdDelegate owner, View view) {
        this.code = code;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        switch (code) {
            case 6:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
