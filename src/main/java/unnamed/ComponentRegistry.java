package unnamed;

/**
 * The feed's component registry its factories read: the feed repository and the service instance.
 */
public interface ComponentRegistry {
    FeedRepository getFeedRepository();

    ServiceInstance2 getServiceInstance();
}
