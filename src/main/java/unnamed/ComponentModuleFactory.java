/*
 * Dependency-injection factory that, on each get, asks the wrapped module for its default
 * controller and rejects a null result through Preconditions3.
 */
package unnamed;

public final class ComponentModuleFactory implements Factory2 {
   public final PlayerModule3 module;

   public ComponentModuleFactory(PlayerModule3 module) {
      this.module = module;
   }

   public static ComponentModuleFactory create(PlayerModule3 module) {
      return new ComponentModuleFactory(module);
   }

   /**
    * Usable without a factory instance; get delegates here.
    */
   public static LoadListener provideComponent(PlayerModule3 module) {
      return (LoadListener)Preconditions3.checkNotNull(module.provideDefaultController());
   }

   @Override
   public LoadListener get() {
      return provideComponent(this.module);
   }
}
