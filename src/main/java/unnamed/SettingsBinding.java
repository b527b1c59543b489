package unnamed;

/**
 * The settings page's component (SettingsScreen's): the page's MVI cycle, its post-init action and
 * its system event relay, as every screen component gives them.
 */
public abstract class SettingsBinding extends ComponentBundle {
}
