/*
 * BaseBuilder2 subtype initialised from MessageDefaults.defaultBuilder() and exposed as a
 * MessageContract.
 */
package unnamed;

public final class ConfigHolder2 extends BaseBuilder2 implements MessageContract {
    public ConfigHolder2(ConfigSource configSource) {
        super(MessageDefaults.defaultBuilder());
    }
}
