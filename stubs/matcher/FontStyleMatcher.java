// Stand-in for TypefaceCompatBaseImpl's StyleExtractor over provider fonts (code 8).
package matcher;

import androidx.core.provider.FontsContractCompat.FontInfo;

import typeface.FontMatcher;

public final class FontStyleMatcher implements FontMatcher {
    public FontStyleMatcher(Object owner, int code) {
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
