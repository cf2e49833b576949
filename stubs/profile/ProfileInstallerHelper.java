// Stand-in for ProfileInstaller's default diagnostics callback, which logs the result.
package profile;

import android.util.Log;

public final class ProfileInstallerHelper {
    public static final DiagnosticsCallback defaultCallback =
            (code, data) -> Log.d("ProfileInstaller", "result " + code + " " + data);
}
