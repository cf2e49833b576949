// Stand-in for TypefaceCompatBaseImpl's StyleExtractor over provider fonts (code 8).
package matcher;

import androidx.core.provider.FontsContractCompat.FontInfo;

import typeface.FontMatcher;

public final class FontStyleMatcher implements FontMatcher {
    public final Object owner;
    public final int code;

    public FontStyleMatcher(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public int getWeight(Object info) {
        return ((FontInfo) info).getWeight();
    }

    @Override
    public boolean isItalic(Object info) {
        return ((FontInfo) info).isItalic();
    }
}
