package app.ad;

/**
 * Runs on the main thread through a Handler or ImageLoader. Mode 0 hides the view, and any other
 * mode refreshes it.
 */
public final class AdViewTask implements Runnable {
    public final int mode;
    public final AdView view;

    public AdViewTask(AdView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    // Mode 0 hides the view; any other mode reloads the ad and restarts the border animation.
    @Override
    public final void run() {
        int currentMode = this.mode;
        AdView adView = this.view;
        switch (currentMode) {
            case 0:
                // 8 is View.GONE, so the view also gives up its layout space.
                adView.setVisibility(8);
                return;
            default:
                adView.loadAd();
                adView.startAnimation();
                return;
        }
    }
}
