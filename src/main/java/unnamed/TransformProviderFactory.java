/*
 * Dagger-style factory that builds the click adapter from the module and a Function1 taken from
 * the provider.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

public final class TransformProviderFactory implements Factory2 {

    public final FilterMenuModule2 filterMenuModule;

    public final Provider provider;

    public TransformProviderFactory(FilterMenuModule2 filterMenuModule2, Provider provider2) {
        this.filterMenuModule = filterMenuModule2;
        this.provider = provider2;
    }

    /**
     * Static helpers let callers build or provide without an instance of this factory.
     */
    public static TransformProviderFactory create(FilterMenuModule2 filterMenuModule2, Provider provider2) {
        return new TransformProviderFactory(filterMenuModule2, provider2);
    }

    public static EventListener4 provideTransform(FilterMenuModule2 filterMenuModule2, Function1 function1) {
        // The module's result is passed through Preconditions3.checkNotNull before the cast.
        return (EventListener4) Preconditions3.checkNotNull(filterMenuModule2.provideClickAdapter(function1));
    }

    @Override
    public EventListener4 get() {
        // Calls the provider on every get, so each call may use a new Function1 and build a new
        // adapter.
        return provideTransform(this.filterMenuModule, (Function1) this.provider.get());
    }
}
