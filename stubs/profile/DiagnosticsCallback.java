// Stand-in for androidx.profileinstaller's DiagnosticsCallback (not served).
package profile;

public interface DiagnosticsCallback {
    void onResultReceived(int code, Object data);
}
