// Stand-in for Play services' dynamic.ObjectWrapper.wrap(ScaleType).
package dynamic;

import android.widget.ImageView;

public final class ScaleTypeWrapper {
    public final ImageView.ScaleType scaleType;

    public ScaleTypeWrapper(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
