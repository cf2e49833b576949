/*
 * Builds and binds one shelf item that recommends another app, using the bean App.getReAppBean
 * returns for this package name. createView inflates the item with 3dp margins and clears
 * borderApplied. bindView fills cover, name and a description whose prefix is colored orange, then
 * adds a rounded orange border once per created view. It also restarts a looping color animation
 * on that border and adds an AD badge once. The animation runs through
 * ReappBorderAnimatorListener, which reads borderDrawable from this object on every frame, so the
 * two classes share the drawable.
 */
package app.home.tabs;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvonex.novel.App;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxReAppBean;

import app.callback.ReappCoverCallback;
import app.text.StringConcat;
import app.ui.item.ShelfItemFactory;
import app.ui.sheet.ImageLoader;
import app.util.ColorCompat;
import app.util.StringUtils;
import app.ui.listeners.ViewClickListener;

public final class ReappAdDelegate implements ShelfItemFactory {

    public final BookShelfHost fragment;
    /**
     * Loaded once in the constructor; a null value makes bindView hide the item.
     */
    public WxReAppBean reappBean;
    /** 颜色渐变动画 */
    public ValueAnimator colorAnimator;
    /** Border 颜色 */
    public GradientDrawable borderDrawable;
    /** Border 渲染完成 */
    public boolean borderApplied;

    public ReappAdDelegate(BookShelfHost fragment) {
        this.fragment = fragment;
        App app = App.instance;
        reappBean = app.getReAppBean(app.getPackageName());
    }

    @Override
    public View createView(RecyclerView parent) {
        // Cleared so the first bind of this newly inflated view builds its own border; the flag
        // belongs to the delegate, so it tracks only the most recently created view.
        borderApplied = false;

        View item = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_shelf_reapp, parent, false);

        // 为 item 设置 margin
        int offsetPx = (int) (3 * item.getResources().getDisplayMetrics().density + 0.5f);
        // Margins are set only when the params support them. offsetPx is 3dp rounded to the
        // nearest pixel by adding 0.5 before the int cast, e.g. density 2.75 gives 8.25 + 0.5 =
        // 8.75, truncated to 8.
        if (item.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) item.getLayoutParams();
            lp.setMargins(offsetPx, offsetPx, offsetPx, offsetPx);
            item.setLayoutParams(lp);
        }

        return item;
    }

    @Override
    public void bindView(View view) {
        // GONE with an early return, so an item without a bean takes no grid space and nothing
        // else is bound.
        if (reappBean == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);

        ImageView iv_cover = view.findViewById(R.id.reapp_iv_cover);
        TextView tv_name = view.findViewById(R.id.reapp_tv_name);
        TextView tv_desc = view.findViewById(R.id.reapp_tv_desc);

        ImageLoader.load(iv_cover, reappBean,
                208, 260, new ReappCoverCallback(6, this, view));

        tv_name.setText(StringUtils.safeText(reappBean.getName()));
        String prefix = StringUtils.safeText("推荐应用：");
        String content = StringUtils.safeText(reappBean.getDesc());
        // The color span runs from 0 to prefix.length(), so it covers the leading characters that
        // come from prefix; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        SpannableString decoratedText = new SpannableString(StringConcat.concat(prefix, content));
        decoratedText.setSpan(new ForegroundColorSpan(
                ColorCompat.getColor(fragment.getContext(), R.color.orange)),
                0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(decoratedText);

        view.setOnClickListener(new ViewClickListener(this, 7));

        // The animator from an earlier bind is stopped first; otherwise two animators would keep
        // writing the same border's stroke.
        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }

        // On rebinding the same view, the existing border is reused and only the animation
        // restarts.
        if (!borderApplied) {
            Drawable original = view.getBackground();
            borderDrawable = new GradientDrawable();
            // Transparent fill, so only the stroke covers the original background.
            borderDrawable.setColor(Color.TRANSPARENT);
            // 2dp rounded to whole pixels: density 3 gives 6 + 0.5 = 6.5, cast to 6.
            final int strokeWidth = (int) (2 * view.getResources().getDisplayMetrics().density + 0.5f);
            borderDrawable.setStroke(strokeWidth, Color.parseColor("#FF7D1A"));
            // The corner radius stays a float and is not rounded like the widths.
            borderDrawable.setCornerRadius(6 * view.getResources().getDisplayMetrics().density);

            if (original != null) {
                // LayerDrawable draws its layers in array order, so the border is painted over the
                // original background.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{original, borderDrawable});
                view.setBackground(layerDrawable);
            } else {
                view.setBackground(borderDrawable);
            }
            borderApplied = true;
        }

        // Same width formula as the border, so each animation frame changes only the stroke color.
        final int strokeWidth = (int) (2 * view.getResources().getDisplayMetrics().density + 0.5f);

        // Goes orange, red, blue, then green over 1200 ms, then plays in reverse. It repeats until
        // the next bind or the shelf's pause cancels it.
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                Color.parseColor("#FF7D1A"),
                Color.parseColor("#FF1744"),
                Color.parseColor("#2979FF"),
                Color.parseColor("#00E676"));
        // With four colors the animation moves through three equal segments, so each color change
        // takes about 400 ms of the 1200 ms.
        colorAnimator.setDuration(1200);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimator.addUpdateListener(new ReappBorderAnimatorListener(this, strokeWidth, view));
        colorAnimator.start();

        // The tag lookup keeps rebinding from stacking badges. addView needs a ViewGroup, and the
        // RelativeLayout rules below place the badge top right only when the item root is a
        // RelativeLayout.
        if (view.findViewWithTag("reapp_ad_badge") == null && view instanceof ViewGroup) {
            Context context = view.getContext();
            float density = view.getResources().getDisplayMetrics().density;

            TextView adTag = new TextView(context);
            adTag.setTag("reapp_ad_badge");
            adTag.setText("AD");
            adTag.setTextColor(Color.WHITE);
            adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            adTag.setTypeface(Typeface.DEFAULT_BOLD);
            adTag.setGravity(Gravity.CENTER);
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.RECTANGLE);
            bgDrawable.setCornerRadius(4 * density);
            bgDrawable.setColor(Color.parseColor("#80000000"));
            adTag.setBackground(bgDrawable);

            // Sizes in dp rounded to pixels: at density 2, padH is 10, widthPx 68 and heightPx 36.
            int padH = (int) (5 * density + 0.5f);
            int widthPx = (int) (34 * density + 0.5f);
            int heightPx = (int) (18 * density + 0.5f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthPx, heightPx);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.rightMargin = padH;
            lp.topMargin = padH;
            ((ViewGroup) view).addView(adTag, lp);
        }
    }
}
