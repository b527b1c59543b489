/*
 * Shared single instance of a PlayerEvent2 with no state of its own.
 */
package unnamed;

public final class NoOpSingleton implements PlayerEvent2 {
  public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
