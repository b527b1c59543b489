/*
 * Factory for CounterStore that calls the module's provideDefaultSize and passes the result
 * through Preconditions3.checkNotNullFromProvides.
 */
package unnamed;

public final class ModuleProviderFactory5 implements Factory2 {
    public ModuleProviderFactory5(AppModule module) {
        this.module = module;
    }

    public static ModuleProviderFactory5 create(AppModule module) {
        return new ModuleProviderFactory5(module);
    }

    /**
     * Static form, used by get, which asks the module again on every call.
     */
    public static CounterStore provideResult(AppModule module) {
        CounterStore result = (CounterStore)Preconditions3.checkNotNullFromProvides(module.provideDefaultSize());
        return result;
    }

    @Override
    public CounterStore get() {
        return provideResult(module);
    }

    public final AppModule module;
}
