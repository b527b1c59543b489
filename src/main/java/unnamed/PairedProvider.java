/*
 * Provider that, on each get, fetches a primary and a fallback dependency from its two providers
 * and pairs them; only the fallback is null-checked.
 */
package unnamed;

public final class PairedProvider implements KeySetProvider {
   public final Provider2 first;
   public final Provider2 second;

   public PairedProvider(Provider2 first, Provider2 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      PrimaryDependency primary = (PrimaryDependency)this.first.get();
      DefaultDependency fallback = (DefaultDependency)this.second.get();
      NullChecks.checkNotNull(fallback);
      return new ListenerExecutorPair(primary, fallback);
   }
}
