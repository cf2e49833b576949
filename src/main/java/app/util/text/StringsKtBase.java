package app.util.text;

// Base of the StringsKt strings facade, as the Kotlin StringsKt__* parts are; it declares nothing.
public abstract class StringsKtBase {
}
