/*
 * Shows a round, orange-bordered ad icon with a small "AD" label for the ad that App.adStore finds
 * under this app's package name, and hides itself when none is found. startAnimation runs an
 * endless color animator and schedules refreshTask, which after 20 seconds reloads the ad and
 * starts the animation again. stopAnimation undoes both and restores the plain orange border.
 */
package app.ad;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.AnimatorUpdateHandler;
import app.ui.sheet.ImageLoader;
import app.view.ShapeOutlineProvider;

import app.ui.listeners.ViewClickListener;
import com.solvonex.novel.App;
import com.solvonex.novel.wx.WxReAppBean;

public final class AdView extends FrameLayout {
    public static final int colorBlue = Color.parseColor("#2979FF");
    public static final int colorGreen = Color.parseColor("#00E676");
    public static final int colorOrange = Color.parseColor("#FF7D1A");
    public static final int colorRed = Color.parseColor("#FF1744");
    /**
     * Set by startAnimation and cleared by stopAnimation after it is cancelled.
     */
    public ValueAnimator animator;
    public WxReAppBean bean;
    public final GradientDrawable border;
    public final ImageView image;
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One reused mode-1 task, so removeCallbacks in stopAnimation can find the pending refresh by
     * identity.
     */
    public final AdViewTask refreshTask = new AdViewTask(this, 1);

    public AdView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;

        // Rounds to the nearest pixel: at density 2.625, 2 * 2.625 + 0.5 = 5.75 gives 5 px.
        int strokePx = (int) (2f * density + 0.5f);  // 描边宽度2dp
        int padPx = (int) (3f * density + 0.5f);    // 内边距3dp
        border = new GradientDrawable();
        border.setShape(GradientDrawable.OVAL);
        border.setColor(Color.TRANSPARENT);
        border.setStroke(strokePx, colorOrange);
        setBackground(border);
        setPadding(padPx, padPx, padPx, padPx);


        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clipping trims the cropped image to whatever outline ShapeOutlineProvider reports.
        image.setOutlineProvider(new ShapeOutlineProvider(this, 1));
        image.setClipToOutline(true);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        TextView adText = new TextView(context);
        adText.setText("AD");
        adText.setTextColor(Color.WHITE);
        adText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
        adText.setTypeface(Typeface.DEFAULT_BOLD);
        adText.setGravity(Gravity.CENTER);
        GradientDrawable labelBg = new GradientDrawable();
        labelBg.setShape(GradientDrawable.RECTANGLE);
        labelBg.setCornerRadius(3 * density);
        labelBg.setColor(Color.parseColor("#80000000"));
        adText.setBackground(labelBg);
        LayoutParams adLp = new LayoutParams(
                (int) (20 * density + 0.5f),
                (int) (11 * density + 0.5f),
                Gravity.BOTTOM | Gravity.END);
        // Negative margins equal to the stroke push the label out past the padding: at density 2,
        // padding 6 px and stroke 4 px leave its corner 2 px inside the view's edge.
        adLp.rightMargin = -strokePx;
        adLp.bottomMargin = -strokePx;
        addView(adText, adLp);

        setClickable(true);
        setOnClickListener(new ViewClickListener(this, 8));
        // Visibility is settled here, but no animation runs until startAnimation is called.
        loadAd();
    }

    public final void loadAd() {
        // Looked up again on each call, so a refresh can switch to another ad or hide the view.
        bean = App.adStore.find(getContext().getPackageName());
        if (bean != null) {
            setVisibility(View.VISIBLE);
            String des = bean.getName();
            image.setContentDescription(des);
            int iconSize = 120;
            // The mode-0 task given to the loader hides the view whenever it runs.
            ImageLoader.load(image, bean, iconSize, iconSize, new AdViewTask(this, 0));
        } else {
            setVisibility(View.GONE);
        }
    }

    public final void startAnimation() {
        // Stopping first leaves at most one animator and one pending refresh.
        stopAnimation();
        // A hidden view starts nothing and schedules no refresh.
        if (border != null && getVisibility() == VISIBLE) {
            animator = ValueAnimator.ofObject(
                    new ArgbEvaluator(), colorOrange, colorRed, colorBlue, colorGreen);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(new AnimatorUpdateHandler(this, 1));
            animator.start();
            handler.postDelayed(refreshTask, 20000);
        }
    }

    public final void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (border != null) {
            float density = getResources().getDisplayMetrics().density;
            int strokePx = (int) (2 * density + 0.5f);
            // Resets the border to 2 dp orange, whatever color the animation left it in.
            border.setStroke(strokePx, colorOrange);
            invalidate();
        }
        // Drops any pending refresh so a stopped view stays stopped.
        handler.removeCallbacks(refreshTask);
    }
}
