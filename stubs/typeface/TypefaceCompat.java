// Stand-in for TypefaceCompat's private statics: the base impl (an ObjectWrapper of type 6), the uid and the cache.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.collection.LruCache;

import com.solvonex.novel.ObjectWrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class TypefaceCompat {
    public static final ObjectWrapper impl = new ObjectWrapper(new ConcurrentHashMap<>(), 6);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
