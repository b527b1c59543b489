/*
 * Supplies an EntityLayoutConfiguration on each get() call by reading a Boolean from
 * enabledProvider and passing it, with the stored module, to the static provide. provide calls
 * configure and hands the result to Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleFactory4 implements Factory2 {
    public final NetworkRepository module;

    public final Provider enabledProvider;

    public ModuleFactory4(NetworkRepository module, Provider enabledProvider) {
        this.module = module;
        this.enabledProvider = enabledProvider;
    }

    public static ModuleFactory4 create(NetworkRepository module, Provider enabledProvider) {
        return new ModuleFactory4(module, enabledProvider);
    }

    public static EntityLayoutConfiguration provide(NetworkRepository instance, boolean enabled) {
        return Preconditions3.checkNotNull(instance.configure(enabled));
    }

    @Override
    public EntityLayoutConfiguration get() {
        // Unboxing throws NullPointerException if enabledProvider yields null.
        return provide(this.module, ((Boolean) this.enabledProvider.get()).booleanValue());
    }
}
