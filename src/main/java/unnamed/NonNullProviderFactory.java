package unnamed;

import javax.inject.Provider;

/**
 * Provider factory for non-null return value providers
 */
public final class NonNullProviderFactory implements RendererProvider {
    public final Provider provider;

    public NonNullProviderFactory(final Provider provider) {
        this.provider = provider;
    }

    /**
     * Method for providing a non-null value
     */
    public static RendererConfig provideNonNull(TimestampSource2 timestampSource2) {
        RendererConfig result = RendererConfigModule.provide(timestampSource2);
        return (RendererConfig) NullPreconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates new instance of factory
     */
    public static NonNullProviderFactory create(Provider provider) {
        return new NonNullProviderFactory(provider);
    }

    @Override
    public RendererConfig get() {
        return provideNonNull((TimestampSource2) this.provider.get());
    }
}
