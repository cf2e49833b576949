// Stand-in for emoji2's DefaultEmojiCompatConfig helper (emoji2 is not served).
package signature;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public interface SignatureProvider {
    Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException;
}
