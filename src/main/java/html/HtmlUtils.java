package html;

/**
 * The description cleaner under the name BooksBean uses; see app.text.HtmlUtils.
 */
public final class HtmlUtils {

    public static String clean(String html) {
        return app.text.HtmlUtils.stripHtml(html);
    }
}
