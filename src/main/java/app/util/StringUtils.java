/*
 * Conversion reads the stored type on each call and walks the text against one of two tries, each
 * loaded once from a classpath table and kept in a static field. Both loaders share the class
 * lock, so a table is never built twice. The rest are null-tolerant helpers: resource lookups,
 * empty checks and date formatting with a fresh formatter each time.
 */
package app.util;

import android.content.Context;

import com.belrora.chinese.Trie;
import com.belrora.chinese.TrieNode;
import com.solvonex.novel.App;
import com.solvonex.novel.model.local.ReadSettingManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * The app's string helpers: resources, emptiness, dates, and simplified/traditional conversion
 * by the stored conversion type (3 = traditional, 7 = simplified, anything else leaves the text).
 */
public final class StringUtils {
    public static final int CONVERT_TRADITIONAL = 3;
    public static final int CONVERT_SIMPLIFIED = 7;

    /**
     * Null until first needed, then kept for as long as the class stays loaded.
     */
    private static Trie<String> toTraditional;
    private static Trie<String> toSimplified;

    public static String getString(int resId) {
        return App.appContext.getResources().getString(resId);
    }

    public static String getString(int resId, Context context) {
        return context.getResources().getString(resId);
    }

    /** Converts text for display by the stored conversion type. */
    public static String convert(String text) {
        // Read on every call, so a new choice takes effect without a restart.
        int type = ReadSettingManager.getInstance().getConvertType();
        if (type == CONVERT_TRADITIONAL) {
            return convert(text, traditionalTrie());
        } else if (type == CONVERT_SIMPLIFIED) {
            return convert(text, simplifiedTrie());
        }
        return text;
    }

    public static String localize(String text) {
        return convert(text);
    }

    public static String convertText(String text) {
        return convert(text);
    }

    /** Replaces the longest table entry at each position; characters without one stay. */
    public static String convert(String text, Trie<String> trie) {
        // Null and empty text come back unchanged.
        if (text == null || text.isEmpty()) return text;
        char[] chars = text.toCharArray();
        StringBuilder sb = new StringBuilder(chars.length);
        int i = 0;
        while (i < chars.length) {
            TrieNode<String> node = trie.bestMatch(chars, i);
            if (node == null) {
                // No entry starts here, so the single char is copied as it is.
                sb.append(chars[i]);
                i++;
            } else {
                sb.append(node.getValue());
                // Skips the whole matched key; for example, a two-char key moves i by 2, so its
                // chars are not matched again.
                i += node.getDepth();
            }
        }
        return sb.toString();
    }

    /**
     * Synchronized on the class, so concurrent first calls build the table once.
     */
    public static synchronized Trie<String> traditionalTrie() {
        if (toTraditional == null) {
            toTraditional = loadTrie("data/dictionary/STCharacters.txt");
        }
        return toTraditional;
    }

    public static synchronized Trie<String> simplifiedTrie() {
        if (toSimplified == null) {
            toSimplified = loadTrie("data/dictionary/TSCharacters.txt");
        }
        return toSimplified;
    }

    /** Reads an OpenCC table: "key TAB target [other targets]"; the first target is used. */
    public static Trie<String> loadTrie(String resource) {
        Trie<String> trie = new Trie<>();
        InputStream in = StringUtils.class.getClassLoader().getResourceAsStream(resource);
        // A missing resource yields an empty trie, which is still cached, so conversion then
        // leaves text unchanged.
        if (in == null) return trie;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                // Lines with no tab, or with an empty key before it, are skipped.
                if (tab <= 0) continue;
                String target = line.substring(tab + 1).trim();
                int space = target.indexOf(' ');
                // For a line "K\tA B", K maps to A; with no space the whole trimmed target is
                // used.
                trie.add(line.substring(0, tab), space > 0 ? target.substring(0, space) : target);
            }
        } catch (Exception e) {
            // A read failure keeps the entries added before it.
            e.toString();
        }
        return trie;
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    public static String formatDate(long time, String pattern) {
        // A new formatter is made per call, so none is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(long time, String pattern) {
        return formatDate(time, pattern);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Only a null test; for String or Collection arguments the typed overloads are chosen at
     * compile time.
     */
    public static boolean isNotEmpty(Object value) {
        return value != null;
    }
}
