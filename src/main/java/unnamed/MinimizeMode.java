/*
 * Stateless singleton whose name is always the constant "MINIMIZE".
 */
package unnamed;

/** Minimize mode. */
public final class MinimizeMode implements Named {
  public static final String MODE_NAME = "MINIMIZE";

  public static final MinimizeMode INSTANCE = new MinimizeMode();

  @Override public String getName() {
    return MODE_NAME;
  }
}
