/*
 * Provision factory that turns a Boolean from flagProvider into a ContainerThemes by calling the
 * module's flagFor and passing the result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class BooleanProvisionFactory implements Factory2 {
   public final Provider<Boolean> flagProvider;
   public final FlagModule module;

   public BooleanProvisionFactory(FlagModule module, Provider<Boolean> flagProvider) {
      this.module = module;
      this.flagProvider = flagProvider;
   }

   public static BooleanProvisionFactory create(FlagModule module, Provider<Boolean> flagProvider) {
      return new BooleanProvisionFactory(module, flagProvider);
   }

   public static ContainerThemes provideFlagged(FlagModule module, boolean flag) {
      return (ContainerThemes)Preconditions3.checkNotNull(module.flagFor(flag));
   }

   @Override
   public ContainerThemes get() {
      // The provider is read on every get, and its Boolean is unboxed into a boolean argument, so
      // a null from the provider fails with NullPointerException before flagFor runs.
      return provideFlagged(this.module, (Boolean)this.flagProvider.get());
   }
}
