// Stand-in for TypefaceCompatBaseImpl.StyleExtractor (private in androidx.core).
package typeface;

public interface FontMatcher {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
