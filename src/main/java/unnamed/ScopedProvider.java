package unnamed;

import dagger.Lazy;
import dagger.internal.Provider;

/**
 * A {@link Lazy} and {@link Provider} implementation that memoizes the value returned from a
 * delegate provider, using double-checked locking.
 *
 * <p>The delegate is released for garbage collection after memoizing the result.
 */
public final class ScopedProvider implements Provider, Lazy {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider factory;

  public volatile Object value = UNINITIALIZED;

  public ScopedProvider(Provider factory) {
    this.factory = factory;
  }

  public static Provider asProvider(Provider provider) {
    NullChecks.checkNotNull(provider);
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    return new ScopedProvider(provider);
  }

  private static Object resolveCachedValue(Object currentValue, Object newValue) {
    if (currentValue != UNINITIALIZED) {
      // A reentrant call already stored a value; the new value must be the same object.
      if (currentValue != newValue) {
        AssertionFailures.fail(
            "Scoped provider was invoked recursively returning different results: ",
            currentValue,
            " & ",
            newValue,
            ". This is likely due to a circular dependency.");
        return null;
      }
    }
    return newValue;
  }

  /**
   * Acquires the lock and resolves the scoped value.
   */
  public final synchronized Object getOrCreate() {
    Object result = value;
    if (result == UNINITIALIZED) {
      result = factory.get();
      value = resolveCachedValue(value, result);
      // Clear the reference to the factory. This allows it and any objects it references to be garbage collected.
      factory = null;
    }
    return result;
  }

  @Override
  public Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      return getOrCreate();
    }
    return result;
  }

  public static Lazy asLazyFromJavax(javax.inject.Provider p) {
    return asLazy(ProviderAdapters.asDaggerProvider(p));
  }


  public static Lazy asLazy(Provider factory) {
    if (factory instanceof Lazy) {
      return (Lazy) factory;
    }
    return new ScopedProvider((Provider) NullChecks.checkNotNull(factory));
  }
}
