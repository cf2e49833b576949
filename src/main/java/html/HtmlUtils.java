package html;

/**
 * The description cleaner BooksBean uses: it drops the tags but the line breaks, and leaves the
 * entities, since the detail screen turns those itself and the brief rows strip the rest with
 * app.text.HtmlUtils.
 */
public final class HtmlUtils {

    public static String clean(String html) {
        return html == null ? null : html.replaceAll("<(?!br ?/>)[^>]*>", "");
    }
}
