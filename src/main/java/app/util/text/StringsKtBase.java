package app.util.text;

// Base of the f7.e_2 strings facade, as the Kotlin StringsKt__* parts are; it declares nothing.
public abstract class StringsKtBase {
}
