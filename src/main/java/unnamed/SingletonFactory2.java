/*
 * Stateless Factory exposed as one shared INSTANCE.
 */
package unnamed;

public final class SingletonFactory2 implements Factory {
  public static final Factory INSTANCE = new SingletonFactory2();
}
