/*
 * Splits the sequence lazily. hasNext scans from start to the next line break and caches the
 * line's end and the break length. next returns that line and moves start past the break. state is
 * 0 while no line is cached, 1 when a line is ready and 2 once input is exhausted, so repeated
 * hasNext calls do not scan again.
 */
package app.util.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates the lines of a char sequence, split at \n, \r or \r\n.
public final class LineIterator implements Iterator {
    /**
     * Exclusive end of the cached line.
     */
    public int end;
    public final CharSequence input;
    // Length of the line break after the current line; negative once the last line was found.
    public int nextStart;
    public int start;
    public int state;

    public LineIterator(CharSequence charSequence) {
        this.input = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Starts at 2 for a \r\n pair; it becomes 1 for a lone \n or \r, and -1 when the scan
        // reaches the end without a break.
        int delimiterLength = 2;
        int currentState = this.state;
        if (currentState != 0) {
            return currentState == 1;
        }
        if (this.nextStart < 0) {
            this.state = 2;
            return false;
        }
        int lineEnd = this.input.length();
        int position = this.start;
        int length = this.input.length();
        while (true) {
            // With no break left, the rest of the input is the last line; for example "a\n" yields
            // "a" and then one empty line, and an empty input yields a single empty line.
            if (position >= length) {
                delimiterLength = -1;
                break;
            }
            char charAt = this.input.charAt(position);
            if (charAt == '\n' || charAt == '\r') {
                int next = position + 1;
                if (charAt != '\r' || next >= this.input.length() || this.input.charAt(next) != '\n') {
                    delimiterLength = 1;
                }
                lineEnd = position;
                break;
            }
            position++;
        }
        this.state = 1;
        this.nextStart = delimiterLength;
        this.end = lineEnd;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int lineEnd = this.end;
            int lineStart = this.start;
            // Skips the break; after the last line this makes start end - 1, which no scan uses,
            // because nextStart is then negative and the next hasNext stops.
            this.start = lineEnd + this.nextStart;
            return this.input.subSequence(lineStart, lineEnd).toString();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
