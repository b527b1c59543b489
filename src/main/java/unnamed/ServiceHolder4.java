/*
 * Static provider that returns FeedModule's deep link handler after Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class ServiceHolder4 implements Factory2 {
    public static DeepLinkHandler provide(FeedModule module) {
        return (DeepLinkHandler) Preconditions3.checkNotNull(module.provideDeepLinkHandler());
    }
}
