/*
 * Provision factory whose get calls the module's createDefaultConfig on every call and passes the
 * result through Preconditions3.checkNotNull; nothing is cached here.
 */
package unnamed;

public final class RepositoryProvisionFactory implements Factory2 {
   public final ModuleProvider4 module;

   public RepositoryProvisionFactory(ModuleProvider4 module) {
      this.module = module;
   }

   public static RepositoryProvisionFactory create(ModuleProvider4 module) {
      return new RepositoryProvisionFactory(module);
   }

   public static ViewVisibilityTracker provideRepository(ModuleProvider4 module) {
      return Preconditions3.checkNotNull(module.createDefaultConfig());
   }

   @Override
   public ViewVisibilityTracker get() {
      return provideRepository(this.module);
   }
}
