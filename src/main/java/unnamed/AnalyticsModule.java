package unnamed;

/**
 * The feed's analytics module its factories read: the feed configuration and the analytics
 * logger.
 */
public interface AnalyticsModule {
    ComponentFeedConfiguration feedConfiguration();

    AnalyticsLogger2 analyticsLogger();
}
