package app.callback;

import android.view.View;

import app.home.tabs.ReappAdDelegate;

/**
 * Failure callback of the recommended-app cover: it hides the tile when its logo cannot be loaded.
 */
public final class ReappCoverCallback implements Runnable {

    public final View view;

    public ReappCoverCallback(int code, ReappAdDelegate owner, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
