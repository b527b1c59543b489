/*
 * Supplier whose get casts provider's current value to PairedListener and pairs it with
 * Defaults2.DEFAULT_EXECUTOR in a new ListenerExecutorPair each call. The factory field is stored
 * but get never reads it.
 */
package unnamed;

public final class ScopedSupplier implements KeySetProvider {
  public final ViewPresenterHolder factory;
  public final Provider2 provider;

  public ScopedSupplier(ViewPresenterHolder factory, Provider2 provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    PairedListener listener = (PairedListener) provider.get();
    return new ListenerExecutorPair(listener, Defaults2.DEFAULT_EXECUTOR);
  }
}
