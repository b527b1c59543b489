/*
 * Supplies the content configuration from the module, using a device input taken from a provider
 * on each get call.
 */
package unnamed;

import dagger.internal.Provider;

public final class ContentConfigurationProviderFactory implements Factory2 {
    public ContentConfigurationProviderFactory(final PrismContentModule module, final Provider grey) {
        super();
        this.module = module;
        this.deviceInputProvider = grey;
    }

    public static ContentConfigurationProviderFactory create(final PrismContentModule module, final Provider grey) {
        return new ContentConfigurationProviderFactory(module, grey);
    }

    public static PrismContentConfiguration provideContentConfiguration(final PrismContentModule module, final DeviceInput deviceInput) {
        final PrismContentConfiguration d = module.providePrismContentConfiguration(deviceInput);

        // A null configuration from the module fails here instead of reaching callers.
        return (PrismContentConfiguration) Preconditions3.checkNotNull((Object)d);
    }

    @Override
    public PrismContentConfiguration get() {
        // Asks the provider for a device input on every call and does not cache the result.
        return provideContentConfiguration(this.module, (DeviceInput) this.deviceInputProvider.get());
    }

    public final PrismContentModule module;
    public final Provider deviceInputProvider;
}
