/*
 * Final subclass of BaseWrapperType that only passes a SettingsScreen to its parent constructor.
 */
package unnamed;

public final class BaseWrapper extends BaseWrapperType {
    public BaseWrapper(SettingsScreen settingsScreen) {
        super(settingsScreen);
    }
}
