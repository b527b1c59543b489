/*
 * Exposes SettingValue.DEFAULT as a shared constant for SettingSource implementations.
 */
package unnamed;

public abstract class SettingsDefaults implements SettingSource {
    public static final SettingValue DEFAULT_SETTING = SettingValue.DEFAULT;
}
