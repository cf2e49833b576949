package text;

// Base of the app.util.text.TextBase facade, as the Kotlin StringsKt__* parts are; it declares nothing.
public abstract class HtmlUtils {
}
