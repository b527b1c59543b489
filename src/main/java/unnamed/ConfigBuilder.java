/*
 * Fluent builder over a ConfigProto message. Each setter calls ensureMutable before it writes its
 * field through a ConfigProto helper, then returns this so calls chain, as in
 * setName(n).setOptions(o).
 */
package unnamed;

public final class ConfigBuilder extends BaseRequest implements MessageOrBuilderBase {
    public ConfigBuilder(BuilderParent parent) {
        super(ConfigProto.newInstance());
    }

    public final ConfigBuilder setConfig(Config config) {
        ensureMutable();
        ConfigProto.writeConfig((ConfigProto) this.message, config);
        return this;
    }

    public final ConfigBuilder setName(String name) {
        ensureMutable();
        ConfigProto.writeName((ConfigProto) this.message, name);
        return this;
    }

    public final ConfigBuilder setOptions(ByteString2 options) {
        ensureMutable();
        ConfigProto.writeOptions((ConfigProto) this.message, options);
        return this;
    }
}
