/*
 * Exposes a shared, stateless instance of an EmptyMarker implementation.
 */
package unnamed;

public final class NoOpSingleton2 implements EmptyMarker {
   public static final NoOpSingleton2 INSTANCE = new NoOpSingleton2();
}
