// Stand-in for ContentInfoCompat.BuilderCompat (androidx.core 1.5+, not in the served 1.3.2).
package h0;

import android.net.Uri;
import android.os.Bundle;

public interface d_2 {
    // setLinkUri
    void c(Uri linkUri);

    void setExtras(Bundle extras);

    // build
    Object b();
}
