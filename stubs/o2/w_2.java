// Stand-in for the Mobile Ads SDK's VideoController.VideoLifecycleCallbacks.
package o2;

public abstract class w_2 {
    public void onVideoEnd() {
    }
}
