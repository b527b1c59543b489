/*
 * Builder for ConfigMessage: setConfig makes the wrapped instance mutable, stores the config in it
 * and returns the builder for chaining.
 */
package unnamed;

public final class ConfigBuilder8 extends BaseBuilder2 implements MessageAccessor {

    public final ConfigBuilder8 setConfig(ConfigData config) {
        this.ensureMutable();
        ConfigMessage.setConfig((ConfigMessage)this.instance, config);
        return this;
    }

    public ConfigBuilder8(ConstructorMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }

}
