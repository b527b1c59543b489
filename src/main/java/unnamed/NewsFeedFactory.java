package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds news feed fragments keyed by a route id and titled "My News".
 */
public abstract class NewsFeedFactory {
    public static final NewsFeedState createNewsFeed(String routeId) {
        // A null route id fails here, before any fragment is built.
        Intrinsics.checkNotNullParameter(routeId, "id");
        SearchNavKey.IdNavKey key = new SearchNavKey.IdNavKey(routeId, null, null, 6, null);
        NewsFeedState fragment = (NewsFeedState) ArgumentFragmentFactory.newInstanceWithFactory(
                key,
                "My News",
                NewsFeedFactory::createDefault);
        return fragment;
    }

    /**
     * Supplies the plain instance the argument factory populates.
     */
    public static NewsFeedState createDefault() {
        return new NewsFeedState();
    }
}
