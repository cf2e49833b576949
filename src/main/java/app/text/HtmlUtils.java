package app.text;

import android.text.Html;

/**
 * Turns the HTML of a book description into plain text: tags dropped, line breaks kept,
 * entities decoded.
 */
public final class HtmlUtils {

    public static String stripHtml(String html) {
        if (html == null) {
            return null;
        }
        return Html.fromHtml(html).toString();
    }
}
