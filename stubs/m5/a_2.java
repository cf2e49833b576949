// Stand-in for the consent SDK's ConsentForm.OnConsentFormDismissedListener.
package m5;

import views.ViewOwner;

public interface a_2 {
    // onConsentFormDismissed; formError is null when the form closed normally
    void a(ViewOwner formError);
}
