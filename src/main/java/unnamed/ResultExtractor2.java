/*
 * A static method asks the component for its CacheKeyable and returns it after
 * Preconditions3.requireProvided has checked it.
 */
package unnamed;

public abstract class ResultExtractor2 implements Factory2 {
    public static CacheKeyable provideCacheKeyable(ParentComponent component) {
        return Preconditions3.requireProvided(component.getCacheKeyable());
    }
}
