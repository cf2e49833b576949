// Stand-in for the Mobile Ads SDK's VideoController (com.google.android.gms.ads.VideoController).
package com.google.android.gms.ads;

public final class VideoController {

    // VideoController.VideoLifecycleCallbacks
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
