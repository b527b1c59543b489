/*
 * Factory that yields a Courier from a ProviderSource: get delegates to the static provideConfig,
 * which passes the source's Courier through Preconditions3.checkNotNull before casting it.
 */
package unnamed;

public final class ConfigProviderFactory2 implements Factory2 {

    public final ProviderSource provider;

    public ConfigProviderFactory2(ProviderSource provider) {
        this.provider = provider;
    }

    @Override
    public Courier get() {
        return provideConfig(provider);
    }

    public static ConfigProviderFactory2 create(ProviderSource source) {
        return new ConfigProviderFactory2(source);
    }

    public static Courier provideConfig(ProviderSource source) {
        return (Courier) Preconditions3.checkNotNull(source.provideCourier());
    }
}
