/*
 * Factory whose get returns the wrapped ModuleSpec's component after Preconditions3.checkNotNull;
 * the static create and provide methods give the same steps without an instance.
 */
package unnamed;

public final class ModuleFactory3 implements Factory2 {
   public final ModuleSpec module;

   public ModuleFactory3(ModuleSpec module) {
      this.module = module;
   }

   public static ModuleFactory3 create(ModuleSpec module) {
      return new ModuleFactory3(module);
   }

   public static ModuleComponent provide(ModuleSpec module) {
      return Preconditions3.checkNotNull(module.provideComponent());
   }

   @Override
   public ModuleComponent get() {
      return provide(this.module);
   }
}
