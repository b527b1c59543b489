package unnamed;

/** A Provider that guarantees that the same instance is returned from multiple invocations.
 *
 * <p>The provider is thread safe.
 */
public final class ScopedProvider2 implements Supplier, ScopedSupplier {

  public static final Object UNINITIALIZED = new Object();

  // instance stays UNINITIALIZED until the delegate has been invoked once; the delegate is
  // cleared as soon as the result has been cached.
  public volatile Object instance = ScopedProvider2.UNINITIALIZED;

  /**
   * Returns a scoped view of the given provider.
   *
   * <p>If the input provider is already a ScopedProvider2 it is returned, otherwise a new
   * wrapping scoped provider instance is returned.
   */
  public static Supplier wrapScoped(final Supplier delegate) {
    if (delegate instanceof ScopedProvider2) {
      return delegate;
    }

    return new ScopedProvider2(delegate);
  }

  /** Returns a {@code ScopedSupplier} view of the given provider. */
  public static ScopedSupplier asScoped(final Supplier provider) {
    if (provider instanceof ScopedSupplier) {
      return (ScopedSupplier) provider;
    } else {
      return new ScopedProvider2(provider);
    }
  }

  public volatile Supplier provider;

  public ScopedProvider2(final Supplier provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // double-checked locking
    Object result = instance;

    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();

          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". "
                    + "This is likely due to a circular dependency.");
          }

          instance = result;
          // We can remove our reference to the provider now to prevent memory leaks.
          provider = null;
        }
      }
    }

    return result;
  }
}
