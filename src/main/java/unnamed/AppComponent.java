/*
 * Abstract component built on ComponentSet that declares five accessors, each returning one
 * dependency that callers obtain from the component.
 */
package unnamed;

public abstract class AppComponent extends ComponentSet {
    public abstract AdViewController getAnalytics();

    public abstract ViewHolderBase getPlayerConfig();

    public abstract DeviceInfoProvider getDeviceInfo();

    public abstract ImpressionTracker4 getSessionState();

    public abstract SettingsStore getSettings();
}
