package unnamed;

/** Shared stateless {@link ComponentMarker} instance. */
public final class SharedInstance2 implements ComponentMarker {
  /**
   * It holds no state, so one instance serves every caller.
   */
  public static final ComponentMarker INSTANCE = new SharedInstance2();
}
