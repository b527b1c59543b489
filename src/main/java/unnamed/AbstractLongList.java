/*
 * Declares an abstract random-access list of primitive longs whose subclasses supply reading by
 * index and appending.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractLongList extends AbstractGrowableList implements ListTypes.LongValueList, RandomAccess, ListFeatures {
    public abstract long getLong(int index);

    public abstract void addLong(long value);
}
