/*
 * Abstract fluent builder: each setter returns a SettingsBuilder4 so calls can be chained, and
 * build produces a FlagConfig2.
 */
package unnamed;

public abstract class SettingsBuilder4 {
    public abstract SettingsBuilder4 setEnabled(boolean isEnabled);

    public abstract SettingsBuilder4 setName(String name);

    public abstract SettingsBuilder4 setVisible(boolean isVisible);

    public abstract FlagConfig2 build();
}
