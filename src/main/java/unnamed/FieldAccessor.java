/*
 * Abstract accessor for list fields, addressed by an object and a long offset. It keeps two shared
 * instances, one UnsafeFieldAccessor and one ListFieldAccessor, each returned by its own static
 * getter.
 */
package unnamed;

import java.util.List;

public abstract class FieldAccessor {
    public static final FieldAccessor unsafeAccessor = new UnsafeFieldAccessor(null);
    public static final FieldAccessor safeAccessor = new ListFieldAccessor(null);

    public abstract List getList(Object obj, long j);

    public abstract void makeImmutable(Object obj, long j);

    public abstract void mergeList(Object obj, Object obj2, long j);

    public FieldAccessor(AccessorConstructorMarker marker) {
    }

    public static FieldAccessor getUnsafeAccessor() {
        return unsafeAccessor;
    }

    public static FieldAccessor getSafeAccessor() {
        return safeAccessor;
    }
}
