/*
 * Dagger-style factory that yields the layout configuration provided by a ConfigModule.
 */
package unnamed;

public final class ProviderDelegate implements Factory2 {
    public final ConfigModule source;

    public ProviderDelegate(ConfigModule source) {
        super();
        this.source = source;
    }

    public static ProviderDelegate create(ConfigModule module) {
        return new ProviderDelegate(module);
    }

    /**
     * Each call asks the module again, and a null provision fails the not-null check instead of
     * being returned.
     */
    public static EntityLayoutConfiguration resolve(ConfigModule module) {
        return Preconditions3.checkNotNull(module.provideLayoutConfiguration());
    }

    @Override
    public EntityLayoutConfiguration get() {
        return resolve(this.source);
    }
}
