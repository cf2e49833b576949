// Stand-in for ViewCompat.performReceiveContent (androidx.core 1.5+): on API 31+ the view receives the platform ContentInfo; returns what was not consumed.
package h0;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class x0_2 {
    public static Object j(View view, Object payload) {
        if (Build.VERSION.SDK_INT >= 31 && payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
