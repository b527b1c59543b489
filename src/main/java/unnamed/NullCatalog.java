/*
 * A Catalog whose getItems always returns null, shared through the static instance field; callers
 * must handle a null list.
 */
package unnamed;

import java.util.List;

public final class NullCatalog
        implements Catalog {
    public static final NullCatalog instance = new NullCatalog();
    public static final String message = "unsupported";
    public static final List items = null;

    @Override
    public List getItems() {
        return items;
    }
}
