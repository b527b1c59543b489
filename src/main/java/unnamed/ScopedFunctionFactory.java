/*
 * Factory that gets a Function2 from a ModuleComponent, asking the provider for a Courier on every
 * get call.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function2;

public final class ScopedFunctionFactory implements Factory2 {
    public final ModuleComponent component;
    public final Provider scopeProvider;

    public ScopedFunctionFactory(ModuleComponent component, Provider provider) {
        this.component = component;
        this.scopeProvider = provider;
    }

    public static ScopedFunctionFactory create(ModuleComponent component, Provider provider) {
        return new ScopedFunctionFactory(component, provider);
    }

    public static Function2 provideFunction(ModuleComponent component, Courier courier) {
        // checkNotNull rejects a null Function2 from the component.
        return (Function2) Preconditions3.checkNotNull(component.getFunction(courier));
    }

    @Override
    public Function2 get() {
        return provideFunction(this.component, (Courier) this.scopeProvider.get());
    }
}
