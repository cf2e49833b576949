// Stand-in for InputContentInfoCompat.InputContentInfoCompatImpl (private in androidx.core).
package m0;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    // getContentUri
    Uri c();

    ClipDescription getDescription();

    // getLinkUri
    Uri f();

    // getInputContentInfo
    Object b();

    // requestPermission
    void d();
}
