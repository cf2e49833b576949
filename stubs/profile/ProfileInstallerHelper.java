// Stand-in for ProfileInstaller.LOG_DIAGNOSTICS (package-private in profileinstaller), which logs what it hears.
package profile;

import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Logs raw codes; the library's callback logs each code's name.
 */
public final class ProfileInstallerHelper {
    public static final ProfileInstaller.DiagnosticsCallback defaultCallback = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
            Log.d("ProfileInstaller", "diagnostic " + code + " " + data);
        }

        @Override
        public void onResultReceived(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code + " " + data);
        }
    };
}
