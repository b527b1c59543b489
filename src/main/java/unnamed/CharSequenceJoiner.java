/*
 * Writes each element of an iterator into an Appendable, separated by commas, turning elements
 * that are not CharSequence into text with toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public abstract class CharSequenceJoiner {
    public static final CharSequence toCharSequence(Object obj) {
        // A null element throws NullPointerException here.
        obj.getClass();
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    public static final Appendable joinTo(Appendable appendable, Iterator it, String str) throws IOException {
        // An empty iterator leaves the appendable untouched. Otherwise the first element goes in
        // without a leading comma; for example, a, 1, b gives "a,1,b".
        if (!it.hasNext()) {
            return appendable;
        }
        appendable.append(toCharSequence(it.next()));
        while (it.hasNext()) {
            appendable.append(",");
            appendable.append(toCharSequence(it.next()));
        }
        return appendable;
    }
}
