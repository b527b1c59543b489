package unnamed;

/**
 * The module ProvideFeedSessionFactory calls: feedSession.
 */
public interface FeedSessionModule {
    FeedSession feedSession();
}
