/*
 * Offers one shared ValueState instance through INSTANCE and declares no members of its own.
 */
package unnamed;

public final class SharedInstanceFactory implements ValueState {
  public static final SharedInstanceFactory INSTANCE = new SharedInstanceFactory();
}
