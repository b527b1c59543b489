/*
 * Supplies the feed repository by having the feed module build it from the component feed API,
 * registry and app component, and rejecting a null result.
 */
package unnamed;

import com.evtetec.api.unison.component.ComponentFeedApi;

public abstract class ComponentFeedFactory implements Factory2 {
    public static FeedRepository provideComponentFeed(FeedModule feedModule, ComponentFeedApi componentFeedApi, CompletableRegistry completableRegistry, AppComponent3 appComponent3) {
        return Preconditions3.checkNotNullFromProvides(feedModule.createFeedRepository(componentFeedApi, completableRegistry, appComponent3));
    }
}
