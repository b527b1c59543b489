/*
 * Creates the news feed screen state through ArgumentFragmentFactory, keyed by the route id,
 * titled "My News", and constructed through createDefault.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class NewsFeedFactory {
    public static final NewsFeedState createNewsFeed(String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "id");
        // Only the route id is set on the key, and its other two fields are null.
        SearchNavKey.Id key = new SearchNavKey.Id(routeId, null, null);
        NewsFeedState fragment = (NewsFeedState) ArgumentFragmentFactory.newInstanceWithFactory(
                key,
                "My News",
                NewsFeedFactory::createDefault);
        return fragment;
    }

    public static NewsFeedState createDefault() {
        return new NewsFeedState();
    }
}
