/*
 * Factory that builds a Session. Each get() fetches a fresh FeedDependencies from its provider and
 * passes it to createSession on the held SessionModule. The result goes through the Preconditions3
 * null check, and no Session is cached between calls.
 */
package unnamed;

import dagger.internal.Provider;

public final class CoreSessionFactory implements Factory2 {
    public final SessionModule module;
    public final Provider imageUrlBuilderProvider;

    public CoreSessionFactory(SessionModule sessionModule, Provider adsDependenciesProvider) {
        this.module = sessionModule;
        this.imageUrlBuilderProvider = adsDependenciesProvider;
    }

    public static CoreSessionFactory create(SessionModule sessionModule, Provider adsDependenciesProvider) {
        return new CoreSessionFactory(sessionModule, adsDependenciesProvider);
    }

    public static Session provideSession(SessionModule sessionModule, FeedDependencies adsDependencies) {
        return (Session) Preconditions3.checkNotNullFromProvides(sessionModule.createSession(adsDependencies));
    }

    @Override
    public Session get() {
        return provideSession(this.module, (FeedDependencies) this.imageUrlBuilderProvider.get());
    }
}
