/*
 * Builder for VersionedConfig, seeded from its default instance; setOptions ensures mutability,
 * stores the settings message and returns the builder for chaining.
 */
package unnamed;

public final class OptionsBuilder extends BaseBuilder2 implements LiteMessage {
    public OptionsBuilder(OptionsHolder holder) {
        super(VersionedConfig.getDefaultInstance());
    }

    public final OptionsBuilder setOptions(SettingsMessage settingsMessage) {
        ensureMutable();
        VersionedConfig.setConfig((VersionedConfig) this.instance, settingsMessage);
        return this;
    }
}
