/*
 * current starts as defaultInstance and is volatile, so reassignments are visible across threads;
 * fallback is a shared EmptyMarkerImpl.
 */
package unnamed;

public final class GlobalHolder {
    public static final EmptyMarker fallback = new EmptyMarkerImpl();
    public static final GlobalHolder defaultInstance = new GlobalHolder();
    public static volatile GlobalHolder current = GlobalHolder.defaultInstance;

    public static GlobalHolder getCurrent() {
        return current;
    }
}
