/*
 * Static provider that asks a FeedUiFactory for the hidden-app-bar feed configuration tied to a
 * ViewVisibilityTracker, then applies checkNotNull and a cast.
 */
package unnamed;

public abstract class ProviderFactory18 implements Factory2 {

    public static ComponentFeedConfiguration provideService(FeedUiFactory feedUiFactory, ViewVisibilityTracker viewVisibilityTracker) {
        return (ComponentFeedConfiguration) Preconditions3.checkNotNull(feedUiFactory.createHiddenAppBarConfig(viewVisibilityTracker));
    }

}
