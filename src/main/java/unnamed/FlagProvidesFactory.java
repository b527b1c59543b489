/*
 * Factory producing ContainerThemes: it reads a Boolean from the injected provider, passes it to
 * the module's createPaddingConfig, and rejects a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class FlagProvidesFactory implements Factory2 {
   public final HomeFeedDependenciesModule module;
   public final Provider provider;

   public FlagProvidesFactory(HomeFeedDependenciesModule module, Provider provider) {
      super();
      this.module = module;
      this.provider = provider;
   }

   @Override
   public ContainerThemes get() {
      // Unboxing the provider's Boolean throws NullPointerException if the provider yields null.
      return provideFlag(this.module, (Boolean)this.provider.get());
   }

   public static FlagProvidesFactory create(HomeFeedDependenciesModule module, Provider provider) {
      return new FlagProvidesFactory(module, provider);
   }

   public static ContainerThemes provideFlag(HomeFeedDependenciesModule module, boolean flag) {
      return Preconditions3.checkNotNull(module.createPaddingConfig(flag));
   }
}
