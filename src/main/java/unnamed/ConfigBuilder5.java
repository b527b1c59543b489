/*
 * Protobuf-lite builder for ConfigDetails; the constructor does not use its argument. Each setter
 * calls copyOnWrite before writing, so it edits the builder's own instance rather than the shared
 * one, and it returns this for chaining.
 */
package unnamed;

public final class ConfigBuilder5 extends BaseBuilder2 implements MessageLite {

    public ConfigBuilder5(BaseEvent4 baseEvent4) {
        super(ConfigDetails.getDefaultInstance());
    }

    public final ConfigBuilder5 setSource(ConfigSource source) {
        copyOnWrite();
        ConfigDetails.applySource((ConfigDetails) this.instance, source);
        return this;
    }

    public final ConfigBuilder5 setVersion(int version) {
        copyOnWrite();
        ConfigDetails.applyVersion((ConfigDetails) this.instance, version);
        return this;
    }
}
