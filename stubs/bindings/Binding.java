// Stand-in for the Mobile Ads SDK's OnPaidEventListener (com.google.android.gms.ads.OnPaidEventListener).
package bindings;

import com.google.android.gms.ads.AdValue;

public interface Binding {
    void onPaidEvent(AdValue value);
}
