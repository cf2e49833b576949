// Stand-in for the Mobile Ads SDK's overlay event reporter: it logs the events it is given.
package overlay;

import android.util.Log;

import java.util.HashMap;

public class OverlayEventReporter {
    public String overlayId;
    public Object overlayTarget;
    public boolean overlayOpen;

    public void report(String eventName, HashMap params) {
        Log.d("Ads", eventName + " " + overlayId + " " + params);
    }
}
