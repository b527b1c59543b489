/*
 * Wraps a provider so that its value is computed at most once and then shared across threads.
 */
package unnamed;

public class DoubleCheck implements Provider2 {
  public static final Object UNINITIALIZED = new Object();
  public volatile Object value = UNINITIALIZED;
  public volatile Provider2 provider;

  public DoubleCheck(Provider2 provider) {
    this.provider = provider;
  }

  // Lazily obtains the value once using double-checked locking, then drops the provider.
  @Override
  public Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // If provider.get throws, value stays UNINITIALIZED and the provider is kept, so a later
          // call retries.
          value = result = provider.get();
          provider = null;
        }
      }
    }
    return result;
  }
}
