/*
 * Supplies the grid span count. Each get pulls a fresh Dependency2 from the provider and asks the
 * module's provideGridSpan for an int, which is then boxed to an Integer.
 */
package unnamed;

import dagger.internal.Provider;

public final class IntegerFactory implements Factory2 {
    public final SearchModule2 module;
    public final Provider<Dependency2> provider;

    public IntegerFactory(SearchModule2 module, Provider<Dependency2> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Integer get() {
        return provideCount(module, provider.get());
    }

    public static IntegerFactory create(SearchModule2 module,
                                        Provider<Dependency2> provider) {
        return new IntegerFactory(module, provider);
    }

    /**
     * Callers can use this without a factory instance; get delegates here.
     */
    public static int provideCount(SearchModule2 instance, Dependency2 component) {
        return instance.provideGridSpan(component);
    }
}
