package unnamed;

/** Factory for unsupported proto types. Throws an exception in all cases. */
public final class UnsupportedMessageInfoFactory implements MessageInfoSource {
  @Override
  public final boolean isSupported(Class messageType) {
    return false;
  }

  /**
   * isSupported always answers false, so a call here is treated as a state error.
   */
  @Override
  public final MessageLayout messageInfoFor(Class messageType) {
    throw new IllegalStateException("This should never be called.");
  }
}
