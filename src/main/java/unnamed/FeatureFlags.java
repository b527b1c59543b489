/*
 * Single static check that always reports the feature as disabled by returning false.
 */
package unnamed;

public abstract class FeatureFlags {
    public static final boolean isFeatureEnabled() {
        return false;
    }
}
