/*
 * BaseTask3 subclass whose base is always built from SettingsDefaults.create().
 */
package unnamed;

public final class DefaultSettingsHolder2 extends BaseTask3 implements DynamicMessage2
{
    public DefaultSettingsHolder2(final Settings2 settings2) {
        super(SettingsDefaults.create());
    }
}
