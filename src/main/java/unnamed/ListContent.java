/*
 * Read-only list content state: header, items, state, source and emptiness.
 */
package unnamed;

import java.util.List;

public interface ListContent extends CopyableState {
    Header2 getHeader();

    List getItems();

    ClassId getState();

    boolean isEmpty();

    ResolvedValue getSource();
}
