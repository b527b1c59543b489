/*
 * Supplies the SettingsConfiguration that a ConfigModule returns, through get or the static
 * provideConfiguration.
 */
package unnamed;

public final class ConfigFactory5 implements Factory2 {
    public final ConfigModule module;

    public ConfigFactory5(ConfigModule module) {
        this.module = module;
    }

    public static ConfigFactory5 create(ConfigModule module) {
        return new ConfigFactory5(module);
    }

    @Override
    public SettingsConfiguration get() {
        return provideConfiguration(this.module);
    }

    public static SettingsConfiguration provideConfiguration(ConfigModule configModule) {
        // The result goes through Preconditions3.checkNotNull and is cast to
        // SettingsConfiguration, so any other type throws ClassCastException.
        return (SettingsConfiguration) Preconditions3.checkNotNull(configModule.getConfiguration());
    }
}
