package unnamed;

/**
 * The module CoreProvider calls: provideFeedState.
 */
public interface FeedStateModule {
    FeedState provideFeedState();
}
