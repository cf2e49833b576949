// Stand-in for InputContentInfoCompat's API 25 impl (private in androidx.core): wraps the platform InputContentInfo.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import m0.g_2;

public final class ContentInfoCompatApi25 implements g_2 {
    public final InputContentInfo info;

    public ContentInfoCompatApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri c() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri f() {
        return info.getLinkUri();
    }

    @Override
    public Object b() {
        return info;
    }

    @Override
    public void d() {
        info.requestPermission();
    }
}
