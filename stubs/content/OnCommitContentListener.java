// Stand-in for InputConnectionCompat.OnCommitContentListener as R8 merged it: the content info arrives as an ObjectWrapper (type 9).
package content;

import android.os.Bundle;

import com.solvonex.novel.ObjectWrapper;

public interface OnCommitContentListener {
    // Implementations that take no content refuse it.
    default boolean a(ObjectWrapper inputContentInfo, int flags, Bundle opts) {
        return false;
    }
}
