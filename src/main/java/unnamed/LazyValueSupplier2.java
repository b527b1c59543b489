/*
 * Supplies the shared Defaults2 registry after a non-null check; instances come from a holder.
 */
package unnamed;

public final class LazyValueSupplier2 implements KeySetProvider {

    public static LazyValueSupplier2 getInstance() {
      return LazyValueSupplierHolder.instance();
    }

  @Override
  public final Object get() {
    CallbackRegistry registry = Defaults2.registry;
    NullChecks.checkNotNull(registry);
    return registry;
  }
}
