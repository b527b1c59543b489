/*
 * Builds a new listener-executor pair on each get call by taking one object from each of two
 * providers.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LazyPairProvider implements KeySetProvider {
   public final Provider2 first;
   public final Provider2 second;

   public LazyPairProvider(Provider2 first, Provider2 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      PairListener listener = (PairListener)this.first.get();
      PairExecutor executor = (PairExecutor)this.second.get();
      // Only the executor is null-checked, so a null listener goes into the pair unchecked. The
      // casts above throw ClassCastException if a provider returns the wrong type.
      Preconditions.checkNotNullFromProvides(executor);
      return new ListenerExecutorPair(listener, executor);
   }
}
