// Stand-in for InputContentInfoCompat's base impl (private in androidx.core): plain fields.
package androidx.activity.result;

import android.content.ClipDescription;
import android.net.Uri;

import m0.g_2;

public final class d_2 implements g_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public d_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri c() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri f() {
        return linkUri;
    }

    @Override
    public Object b() {
        return null;
    }

    @Override
    public void d() {
    }
}
