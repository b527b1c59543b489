/*
 * Declares get, set and clear access to one cached ValueCache entry.
 */
package unnamed;

public interface CachedValueHolder {
    ValueCache.Entry get();
    void set(ValueCache.Entry value);
    void clear();
}
