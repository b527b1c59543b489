/*
 * Presents a character sequence as an Iterable of the pieces a TextSplitter yields; each iterator
 * call splits the text afresh.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceIterable implements Iterable {
    public final CharSequence sequence;
    public final TextSplitter splitter;

    public CharSequenceIterable(TextSplitter textSplitter, CharSequence charSequence) {
        this.splitter = textSplitter;
        this.sequence = charSequence;
    }

    @Override
    public final Iterator iterator() {
        return TextSplitter.iterate(this.splitter, this.sequence);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // Iterates this object again, so printing runs the splitter once more; pieces a and b
        // print as [a, b].
        TextJoiner.appendJoined(sb, this, ", ");
        sb.append(']');
        return sb.toString();
    }
}
