/*
 * Builder task whose base is seeded with the SettingsMessage4 default instance.
 */
package unnamed;

public final class DefaultSettingsBuilder extends BaseTask3 implements DynamicMessage2 {
    public DefaultSettingsBuilder(Settings2 settings) {
        super(SettingsMessage4.getDefaultInstance());
    }
}
