/*
 * Returns a feed configuration with the app bar set to gone and the caller's visibility tracker,
 * with every other option fixed.
 */
package unnamed;

public final class AppBarStateFactory {
    public final ComponentFeedConfiguration createDefaultState(ViewVisibilityTracker visibilityTracker) {
        return new ComponentFeedConfiguration(null, ComponentFeedConfiguration.AppBarState.APPBAR_GONE, null, false, visibilityTracker, true, false, false, false, false, false, false, Boolean.TRUE, false, false, 28621, null);
    }
}
