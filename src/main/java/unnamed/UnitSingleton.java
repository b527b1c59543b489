/*
 * Shared single instance of a Callback7 with no state of its own.
 */
package unnamed;

public final class UnitSingleton implements Callback7 {
  public static final UnitSingleton INSTANCE = new UnitSingleton();
}
