/*
 * Factory whose get reads the current set from a CompositeSetSupplier and wraps it in a new
 * SetSnapshot on each call.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements Factory2 {
   public final Provider2 provider;

   public SetProviderFactory(Provider2 provider) {
      super();
      this.provider = provider;
   }

   @Override
   public final Object get() {
      Set set = ((CompositeSetSupplier)this.provider).get();
      return new SetSnapshot(set);
   }
}
