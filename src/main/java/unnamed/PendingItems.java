/*
 * Holds a list that takeItems hands out and resets to empty; replaceItems stores its own copy of
 * the given list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PendingItems {
    public List items = Collections.EMPTY_LIST;

    public final List takeItems() {
        List list = this.items;
        this.items = Collections.EMPTY_LIST;
        return list;
    }

    public final void replaceItems(List items) {
        this.items = new ArrayList(items);
    }
}
