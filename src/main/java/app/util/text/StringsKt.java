/*
 * Static text helpers built on CharSequence indexes. indexOf hands case-sensitive String searches
 * to String.indexOf and otherwise tries each start position in turn. substringAfterLastDot uses
 * lastIndex to bound its search.
 */
package app.util.text;

public abstract class StringsKt extends StringsKtBase {
    /**
     * Returns -1 for an empty sequence.
     */
    public static final int lastIndex(CharSequence charSequence) {
        return charSequence.length() - 1;
    }

    // Index of str in charSequence at or after startIndex, or -1.
    public static final int indexOf(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        if (!ignoreCase && charSequence instanceof String) {
            startIndex = ((String) charSequence).indexOf(str, startIndex);
        } else {
            int length = charSequence.length();
            // A negative start is clamped to 0. The range ends at the length itself, where only an
            // empty needle can match, and a start beyond the length gives -1.
            startIndex = startIndex < 0 ? 0 : startIndex;
            int sequenceLength;
            kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(startIndex, length > (sequenceLength = charSequence.length()) ? sequenceLength : length);
            boolean isString = charSequence instanceof String;
            int last = range.getLast();
            search: {
                if (!isString) {
                    if (startIndex <= last) {
                        while (true) {
                            int needleLength = str.length();
                            candidate: {
                                // A start must leave room for the whole needle; for example, a
                                // 5-char sequence and a 2-char needle allow starts 0 through 3.
                                if (startIndex >= 0 && str.length() - needleLength >= 0 && startIndex <= charSequence.length() - needleLength) {
                                    for (int offset = 0; offset < needleLength; offset++) {
                                        char charAt = str.charAt(offset);
                                        char charAt2 = charSequence.charAt(startIndex + offset);
                                        if (charAt != charAt2) {
                                            if (!ignoreCase) {
                                                break candidate;
                                            }
                                            char upperCase = Character.toUpperCase(charAt);
                                            char upperCase2 = Character.toUpperCase(charAt2);
                                            // With ignoreCase, chars match when their upper cases
                                            // are equal or the lower cases of those upper cases
                                            // are equal; for example 'a' and 'A' both become 'A'.
                                            if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                                                break candidate;
                                            }
                                        }
                                    }
                                    // Every char of the needle matched, so the loop exits and this
                                    // startIndex is returned.
                                    break;
                                }
                            }
                            // A failed match at the last start ends the search with -1.
                            if (startIndex == last) {
                                break search;
                            }
                            startIndex++;
                        }
                        return startIndex;
                    }
                } else if (startIndex <= last) {
                    while (true) {
                        String string = (String) charSequence;
                        int needleLength = str.length();
                        // regionMatches returns false when the needle would run past the end of
                        // the string, so no separate length check is needed here.
                        if (!ignoreCase ? str.regionMatches(0, string, startIndex, needleLength)
                                : str.regionMatches(ignoreCase, 0, string, startIndex, needleLength)) {
                            return startIndex;
                        }
                        if (startIndex == last) {
                            break;
                        }
                        startIndex++;
                    }
                }
            }
            startIndex = -1;
        }
        return startIndex;
    }

    // Part of str after its last '.', or str itself when it has none.
    public static String substringAfterLastDot(String str) {
        // Searching from lastIndex(str) covers the whole string. For example, "a.b.C" gives "C".
        int lastIndexOf = str.lastIndexOf('.', lastIndex(str));
        // -1 means no dot, and the whole string is returned unchanged; a trailing dot, as in "a.",
        // gives an empty string.
        if (lastIndexOf != -1) {
            str = str.substring(lastIndexOf + 1, str.length());
        }
        return str;
    }
}
