/*
 * Video lifecycle callback for the native ad screen; it takes no action when an ad video ends.
 */
package app.ui.listeners;

import com.solvonex.novel.ui.activity.NativeAdActivity;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        int position = NativeAdActivity.DEFAULT_POSITION;
    }
}
