// Stand-in for emoji2's DefaultEmojiCompatConfig helper for API 28 (emoji2 is not served).
package androidx.emoji2.text;

public class d_2 extends c_2 {
}
