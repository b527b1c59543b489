/*
 * On each call, wraps the source's set in a new KeySetHolder; the source must be a
 * CompositeSetSupplier or the cast throws.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier3 implements KeySetProvider {
  public final Provider2 source;

  public SetSupplier3(Provider2 provider) {
    source = provider;
  }

  @Override
  public final Object provide() {
    Set set = ((CompositeSetSupplier) source).provide();
    return new KeySetHolder(set);
  }
}
