// Stand-in for ContentInfoCompat.BuilderCompatImpl (androidx.core 1.5+): keeps the parts; build returns itself.
package core;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ClipDataCompatBase implements h0.d_2 {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public ClipDataCompatBase(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void c(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object b() {
        return this;
    }
}
