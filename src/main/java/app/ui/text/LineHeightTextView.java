/*
 * Text view that, when a text appearance is applied, also takes a line height from that appearance
 * style. setTextAppearance checks the textAppearanceLineHeightEnabled theme flag, which counts as
 * true when absent, and reads labelAttrs from the style. It then asks resolveDimensionPixelSize
 * for a size from index 1 and then index 2, applying the first one found.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.solvonex.novel.wuxia02.R;

import app.res.attrs.StyleableAttrs;
import app.theme.ThemeUtils;
import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Tries each index in order and stops at the first non-negative pixel size, returning -1 if
     * none is set; a value that points at a theme attribute is looked up in the context's theme
     * first. E.g. indices (1, 2) with index 1 unset and index 2 at 24px return 24.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... attrs) {
        int size = -1;
        for (int i = 0, n = attrs.length; i < n && size < 0; ++i) {
            TypedValue value = new TypedValue();
            // 主题属性引用需要先从主题中解析
            if (a.getValue(attrs[i], value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // For TYPE_ATTRIBUTE, data holds the referenced attribute id, which is read
                // through the theme as a one-entry array at index 0.
                int[] textSizeAttr = new int[] { value.data };
                TypedArray typedArray = context.getTheme().obtainStyledAttributes(textSizeAttr);
                size = typedArray.getDimensionPixelSize(0, -1);
                typedArray.recycle();
            } else {
                size = a.getDimensionPixelSize(attrs[i], -1);
            }
        }
        return size;
    }

    public LineHeightTextView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int style) {
        super.setTextAppearance(context, style);
        boolean enabled = ThemeUtils.getBooleanAttr(context, R.attr.textAppearanceLineHeightEnabled, true);
        if (enabled) {
            TypedArray a = context.getTheme().obtainStyledAttributes(style, StyleableAttrs.labelAttrs);
            // Theme references are resolved with the view's own context, not the context passed
            // in.
            int lineHeight = resolveDimensionPixelSize(getContext(), a, 1, 2);
            a.recycle();
            // -1 means no size was found; a size of 0 is still applied.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
