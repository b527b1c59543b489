package unnamed;

/**
 * No-op methods.
 */
public abstract class NoOp2 {

  /**
   * Has no effect and keeps no state; calls in any number or order change nothing.
   */
  public static void noop() {}
}
