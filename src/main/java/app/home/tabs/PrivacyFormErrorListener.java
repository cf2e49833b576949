/*
 * Logs the privacy options form error's text under the "privacy" tag and does nothing when passed
 * null.
 */
package app.home.tabs;

import android.util.Log;

public final class PrivacyFormErrorListener implements m5.a_2 {
    @Override
    public final void a(views.ViewOwner formError) {
        if (formError != null) {
            Log.e("privacy", "Privacy options form error: " + (String) formError.e_3);
        }
    }
}
