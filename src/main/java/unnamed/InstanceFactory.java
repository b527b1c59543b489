/*
 * Provider that holds a ModuleSpec and, on each get(), asks it for a Singular through the static
 * provideResult, which callers can also use directly without an instance.
 */
package unnamed;

public final class InstanceFactory implements Factory2 {
   public final ModuleSpec delegate;

   public InstanceFactory(ModuleSpec delegate) {
      this.delegate = delegate;
   }

   public static InstanceFactory create(ModuleSpec module) {
      return new InstanceFactory(module);
   }

   public static Singular provideResult(ModuleSpec module) {
      return module.provideSingular();
   }

   @Override
   public Singular get() {
      return provideResult(this.delegate);
   }
}
