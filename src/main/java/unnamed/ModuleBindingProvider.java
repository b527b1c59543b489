/*
 * Supplies a ModuleBinding from a BindingModule's provideBinding, passed through
 * Preconditions3.checkNotNull; each get() asks the module again.
 */
package unnamed;

public final class ModuleBindingProvider implements Factory2 {
    public final BindingModule module;

    public ModuleBindingProvider(BindingModule bindingModule) {
        this.module = bindingModule;
    }

    public static ModuleBindingProvider create(BindingModule bindingModule) {
        return new ModuleBindingProvider(bindingModule);
    }

    public static ModuleBinding getBinding(BindingModule bindingModule) {
        // The cast throws ClassCastException if the module returns another type.
        return (ModuleBinding) Preconditions3.checkNotNull(bindingModule.provideBinding());
    }

    @Override
    public ModuleBinding get() {
        return getBinding(this.module);
    }
}
