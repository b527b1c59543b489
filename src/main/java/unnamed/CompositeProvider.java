/*
 * Dagger-style factory that builds an ItemCollection from the set another provider supplies.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.Set;

public final class CompositeProvider implements Factory2 {
   public final ItemSource2 factory;
   public final Provider2 source;

   public CompositeProvider(ItemSource2 factory, Provider2 source) {
      super();
      this.factory = factory;
      this.source = source;
   }

   @Override
   public final Object get() {
      // The cast requires source to be a CompositeSetSupplier, and any other Provider2 fails here
      // with ClassCastException.
      Set items = ((CompositeSetSupplier)this.source).get();
      ItemCollection result = this.factory.create(items);
      // Dagger's checkNotNull throws NullPointerException if the factory returned null, so get
      // never yields null.
      Preconditions.checkNotNull(result);
      return result;
   }
}
