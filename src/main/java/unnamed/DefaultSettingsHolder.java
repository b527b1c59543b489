/*
 * Builds its superclass from the value returned by Defaults.create().
 */
package unnamed;

public final class DefaultSettingsHolder extends BaseBuilder2 implements MessageLite {
    public DefaultSettingsHolder(SettingsSource source) {
        super(Defaults.create());
    }
}
