// Stand-in for emoji2's DefaultEmojiCompatConfig helper for API 19 (emoji2 is not served).
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import signature.SignatureProvider;

public class c_2 implements SignatureProvider {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
