/*
 * Dagger-style factory whose get reads a DeviceInput from the provider and asks SearchModule2 for
 * grid spacing, returning it boxed as an Integer. The static create and provideValue let callers
 * build the factory or compute the value directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvideIntFactory implements Factory2
{
    public final SearchModule2 module;
    public final Provider dependencyProvider;
    
    public ProvideIntFactory(final SearchModule2 module, final Provider dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }
    
    public static ProvideIntFactory create(final SearchModule2 searchModule2, final Provider provider) {
        return new ProvideIntFactory(searchModule2, provider);
    }
    
    public static int provideValue(final SearchModule2 searchModule2, final DeviceInput deviceInput) {
        return searchModule2.provideGridSpacing(deviceInput);
    }
    
    @Override
    public Integer get() {
        // The provider is read on every call, so this factory caches no value.
        return provideValue(this.module, (DeviceInput)this.dependencyProvider.get());
    }
}
