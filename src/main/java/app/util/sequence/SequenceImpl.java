/*
 * Kotlin Sequence whose iterator depends on kind. Kind 0 returns the stored Iterator, the same
 * object on every call, so it can be walked only once. Any other kind wraps the source as a
 * CharSequence in a LineIterator.
 */
package app.util.sequence;

import app.util.text.LineIterator;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SequenceImpl  implements Sequence {

    public final Object source;
    public final int kind;

    public SequenceImpl(Object source, int kind) {
       this.kind = kind;
       this.source = source;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return (Iterator) source;
            default:
                return new LineIterator(
                        (CharSequence) source);
        }
    }
}
