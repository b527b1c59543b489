/*
 * Dagger factory that builds an OptionsListAdapter from the options module, calling the module
 * again on each get with an OptionDiffCallback freshly taken from the provider. The static
 * provideItem passes the module's result through Preconditions3.checkNotNull before returning it.
 */
package unnamed;

import dagger.internal.Provider;

public final class RepositoryFactory implements Factory2 {
   public final OptionsModule repository;
   public final Provider provider;

   public RepositoryFactory(OptionsModule repository, Provider provider) {
      this.repository = repository;
      this.provider = provider;
   }

   public static RepositoryFactory create(OptionsModule module, Provider callbackProvider) {
      return new RepositoryFactory(module, callbackProvider);
   }

   public static OptionsListAdapter provideItem(OptionsModule module, OptionDiffCallback callback) {
      return (OptionsListAdapter)Preconditions3.checkNotNull(module.provideOptionsListAdapter(callback));
   }

   @Override
   public OptionsListAdapter get() {
      return provideItem(this.repository, (OptionDiffCallback)this.provider.get());
   }
}
