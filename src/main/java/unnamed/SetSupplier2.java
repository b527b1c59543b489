/*
 * Returns a new ImmutableSetWrapper on each get. It wraps the supplier's set, and the cast
 * requires the supplier to be a CompositeSetSupplier.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier2 implements KeySetProvider {
  public final Provider2 supplier;

  public SetSupplier2(Provider2 supplier) {
    this.supplier = supplier;
  }

  @Override
  public final Object get() {
    Set set = ((CompositeSetSupplier) supplier).get();
    return new ImmutableSetWrapper(set);
  }
}
