/*
 * A builder that starts from SettingsState's default instance. The marker constructor only
 * delegates to the no-argument one.
 */
package unnamed;

public final class SettingsController extends BaseBuilder2 implements ReadableMessage {
    public SettingsController() {
        super(SettingsState.defaultInstance());
    }

    public SettingsController(BuilderAccessMarker marker) {
        this();
    }
}
