/*
 * Factory that produces FeedDependencies by passing PlayerComponents from the provider to the
 * session module, rejecting a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionFactory2 implements Factory2 {

    public final SessionModule source;
    public final Provider dependencyProvider;

    public SessionFactory2(
        SessionModule source,
        Provider dependencyProvider
    ) {
        this.source = source;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Fetches PlayerComponents from the provider on every call, so each get may build a fresh
     * FeedDependencies.
     */
    @Override
    public FeedDependencies get() {
        SessionModule sessionModule = source;
        PlayerComponents playerComponents = (PlayerComponents) dependencyProvider.get();
        FeedDependencies session = sessionModule.provideFeedDependencies(playerComponents);
        return (FeedDependencies) Preconditions3.checkNotNull(session);
    }

    public static SessionFactory2 create(
        SessionModule source,
        Provider dependencyProvider
    ) {
        return new SessionFactory2(source, dependencyProvider);
    }

    /**
     * Same construction without a provider, for callers that already hold the components.
     */
    public static FeedDependencies provideSession(SessionModule source, PlayerComponents components) {
        return (FeedDependencies) Preconditions3.checkNotNull(source.provideFeedDependencies(components));
    }
}
