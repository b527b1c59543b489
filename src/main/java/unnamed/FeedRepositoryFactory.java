/*
 * Factory that returns the FeedRepository held by a ComponentRegistry, passing it through
 * checkNotNullFromProvides. Each get asks the registry again, and this class keeps no instance.
 */
package unnamed;

public final class FeedRepositoryFactory implements Factory2 {
    public final ComponentRegistry provider;

    public FeedRepositoryFactory(ComponentRegistry registry) {
        this.provider = registry;
    }

    public static FeedRepositoryFactory create(ComponentRegistry registry) {
        return new FeedRepositoryFactory(registry);
    }

    public static FeedRepository provideFeedRepository(ComponentRegistry registry) {
        return Preconditions3.checkNotNullFromProvides(registry.getFeedRepository());
    }

    @Override
    public FeedRepository get() {
        return provideFeedRepository(this.provider);
    }
}
