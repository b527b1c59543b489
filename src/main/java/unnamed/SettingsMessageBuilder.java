/*
 * Builds SettingsMessage values from its default instance, with chaining setters for the settings
 * entry and the name.
 */
package unnamed;

public final class SettingsMessageBuilder extends BaseBuilder2 implements LiteMessage {
    public SettingsMessageBuilder(BuilderMarker builder) {
        super(SettingsMessage.getDefaultInstance());
    }

    public final SettingsMessageBuilder setSettings(SettingsEntry value) {
        // Each setter calls copyOnWrite before changing instance and returns this for chaining.
        this.copyOnWrite();
        SettingsMessage.setSettings((SettingsMessage) this.instance, value);
        return this;
    }

    public final SettingsMessageBuilder setIdentifier(String value) {
        this.copyOnWrite();
        SettingsMessage.setName((SettingsMessage) this.instance, value);
        return this;
    }

}
