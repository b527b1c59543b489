/*
 * Defers building an object from a Context until call runs. At that point it fetches the factory's
 * provider and passes it the stored context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
   public final ContextFactory factory;
   public final Context context;

   public ContextCallable(ContextFactory contextFactory, Context context) {
      this.factory = contextFactory;
      this.context = context;
   }

   @Override
   public final Object call() {
      return factory.getProvider().create(context);
   }
}
