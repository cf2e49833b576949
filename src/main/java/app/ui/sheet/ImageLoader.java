package app.ui.sheet;

import android.widget.ImageView;

import com.solvonex.novel.App;
import com.solvonex.novel.wx.WxReAppBean;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Loads a recommended app's logo (applogo + id) into an ImageView. An id without a logo, or a
 * failed load, runs onFail instead. Also the (empty) base of SequenceBase.
 */
public class ImageLoader {

    public static void load(ImageView view, WxReAppBean bean, int width, int height, final Runnable onFail) {
        Object logo = bean == null ? null : App.lookupApp(bean.getId());
        if (logo == null) {
            onFail.run();
            return;
        }
        Picasso.get().load((Integer) logo).resize(width, height).into(view, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                onFail.run();
            }
        });
    }

    public static void loadIcon(ImageView view, WxReAppBean bean, int width, int height, Runnable onFail) {
        load(view, bean, width, height, onFail);
    }
}
