// Stand-in for TypefaceCompatBaseImpl's StyleExtractor over font files (code 5).
package appcompat;

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import typeface.FontMatcher;

public final class FontWeightMatcher implements FontMatcher {
    public FontWeightMatcher(Object owner, int code) {
    }

    @Override
    public int getWeight(Object entry) {
        return ((FontFileResourceEntry) entry).getWeight();
    }

    @Override
    public boolean isItalic(Object entry) {
        return ((FontFileResourceEntry) entry).isItalic();
    }
}
