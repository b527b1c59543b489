/*
 * Returns the element just after the first list element matching the predicate. Returns null when
 * nothing matches or when the match is the last element.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ListSearchUtils {
    public static final Object getElementAfterFirst(List list, Function1 function1) {
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // With no match i becomes -1, so nextIndex is 0, which the range check below
                // rejects.
                i = -1;
                break;
            }
            if (((Boolean) function1.invoke(it.next())).booleanValue()) {
                break;
            }
            i++;
        }
        int nextIndex = i + 1;
        Integer numValueOf = null;
        Object objValueOf = null;
        // Example: a match at index 2 of a 5-element list gives nextIndex 3, so the element at
        // index 3 is returned. A match at index 4 gives 5, which is out of range, so the result is
        // null.
        if (1 <= nextIndex && nextIndex < list.size()) {
            numValueOf = Integer.valueOf(nextIndex);
        }
        if (numValueOf != null) {
            objValueOf = list.get(numValueOf.intValue());
        }
        return objValueOf;
    }
}
