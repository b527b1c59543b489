/*
 * Feature base that stays disabled unless a subclass overrides isEnabledDefault or isEnabled.
 */
package unnamed;

public abstract class ToggleBase extends FeatureBase {
    @Override
    public boolean isEnabled() {
        return isEnabledDefault();
    }

    public boolean isEnabledDefault() {
        return false;
    }
}
