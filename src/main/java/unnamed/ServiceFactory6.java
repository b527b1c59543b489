/*
 * Provider that asks a WatchSubcomponentFactory for an analytics event builder on every get.
 * resolve is static, so it can be called without a factory instance, and the builder passes
 * through Preconditions3.checkNotNull before it is cast.
 */
package unnamed;

public final class ServiceFactory6 implements Factory2 {
    public final WatchSubcomponentFactory provider;

    public ServiceFactory6(WatchSubcomponentFactory watchSubcomponentFactory) {
        this.provider = watchSubcomponentFactory;
    }

    public static ServiceFactory6 create(WatchSubcomponentFactory watchSubcomponentFactory) {
        return new ServiceFactory6(watchSubcomponentFactory);
    }

    public static FeedEvent2.AnalyticsEventBuilder resolve(WatchSubcomponentFactory component) {
        return (FeedEvent2.AnalyticsEventBuilder) Preconditions3.checkNotNull(component.createAnalyticsBuilder());
    }

    @Override
    public FeedEvent2.AnalyticsEventBuilder get() {
        return resolve(this.provider);
    }
}
