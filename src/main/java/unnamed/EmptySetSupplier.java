/*
 * Supplies the shared empty set from Collections through the KeySetProvider contract, after
 * passing it through Dagger's non-null provides check.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier implements KeySetProvider {
  public final AdUnitId provider;

  public EmptySetSupplier(AdUnitId provider) {
    this.provider = provider;
  }

  @Override
  public final Set get() {
    Set provided = Collections.EMPTY_SET;
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
