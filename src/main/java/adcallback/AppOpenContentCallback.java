package adcallback;

import app.callback.FullScreenAdCallback;

import com.solvonex.novel.ad.AppOpenManager;

/**
 * The app-open ad's full-screen callback: FullScreenAdCallback for the AppOpenManager.
 */
public final class AppOpenContentCallback extends FullScreenAdCallback {
    public AppOpenContentCallback(AppOpenManager manager, int code) {
        super(manager, code);
    }
}
