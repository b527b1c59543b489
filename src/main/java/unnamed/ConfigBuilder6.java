/*
 * Builder for a SettingsMessage that starts from the default instance and can set its settings
 * bytes.
 */
package unnamed;

public final class ConfigBuilder6 extends BaseBuilder2 implements MessageOrBuilder {
    /**
     * The MarkerBase2 argument is not used.
     */
    public ConfigBuilder6(MarkerBase2 markerBase2) {
        super(SettingsMessage.getDefaultInstance());
    }

    public final ConfigBuilder6 setSettings(ByteString3 byteString3) {
        // Runs before the write to instance. Returning this lets calls chain.
        copyOnWrite();
        SettingsMessage.setSettingsBytes((SettingsMessage) this.instance, byteString3);
        return this;
    }
}
