/*
 * Produces a feed configuration with the app bar hidden, passing in the given visibility tracker
 * and fixed values for every other argument.
 */
package unnamed;

public final class AppBarConfigFactory {

    public final ComponentFeedConfiguration createAppBarGoneConfig(ViewVisibilityTracker viewVisibilityTracker) {
        return new ComponentFeedConfiguration(null, ComponentFeedConfiguration.AppBarState.APPBAR_GONE, null, false, viewVisibilityTracker,
                true, false, false, false, false, false, false, null, false, false, 32717, null);
    }
}
