/*
 * Stateless EmptyMarker with a shared INSTANCE for callers to reuse.
 */
package unnamed;

public final class SingletonMarker implements EmptyMarker {
    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
