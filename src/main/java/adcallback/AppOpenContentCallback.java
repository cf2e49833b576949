package adcallback;

import app.callback.FullScreenAdCallback;

import com.solvonex.novel.ad.AppOpenManager;

/**
 * FullScreenAdCallback as AppOpenManager names it.
 */
public final class AppOpenContentCallback extends FullScreenAdCallback {
    public AppOpenContentCallback(AppOpenManager manager, int code) {
        super(manager, code);
    }
}
