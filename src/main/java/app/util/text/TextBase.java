/*
 * Subclass of HtmlUtils that declares no members of its own.
 */
package app.util.text;

import text.HtmlUtils;

public abstract class TextBase extends HtmlUtils {
}
