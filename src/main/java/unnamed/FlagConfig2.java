/*
 * Abstract flag settings exposing a tag, cacheability and an enabled state; builder() starts a
 * SettingsBuilder4 preset as not visible and enabled, which callers may override.
 */
package unnamed;

public abstract class FlagConfig2 {

    public static FlagConfigBuilder builder() {
        SettingsBuilder4 settingsBuilder4 = new SettingsBuilder4();
        settingsBuilder4.setVisible(false);
        settingsBuilder4.setEnabled(true);
        return settingsBuilder4;
    }

    public abstract String getTag();

    public abstract boolean isCacheable();

    public abstract boolean isEnabled();
}
