// Stand-in for ContentInfoCompat.BuilderCompat31Impl (androidx.core 1.5+): builds the platform ContentInfo.
package core;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ClipDataCompatApi31 implements h0.d_2 {
    public final ContentInfo.Builder builder;

    public ClipDataCompatApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void c(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object b() {
        return builder.build();
    }
}
