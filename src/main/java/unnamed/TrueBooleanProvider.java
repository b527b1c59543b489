/*
 * Shared singleton BooleanProvider whose getValue returns Boolean.TRUE on every call.
 */
package unnamed;

public final class TrueBooleanProvider implements BooleanProvider {

  public static final TrueBooleanProvider instance = new TrueBooleanProvider();

  @Override
  public Boolean getValue() {
    Boolean result = Boolean.TRUE;
    return result;
  }
}
