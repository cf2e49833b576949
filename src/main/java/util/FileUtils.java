package util;

public final class FileUtils {

    /** Appends both strings to the builder and returns its text. */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
