/*
 * Factory that builds a new SessionFactory on each get. It takes a store, config, tracker,
 * scheduled executor and logger from providers, plus the shared Defaults2.INSTANCE. The config
 * provider is cast to SessionConfigProvider, so it must be that type.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SessionFactoryProvider implements KeySetProvider {
    public final Provider2 storeProvider;
    public final Provider2 configProvider;
    public final Provider2 trackerProvider;
    public final Provider2 executorProvider;
    public final Provider2 defaultsProvider;
    public final Provider2 loggerProvider;

    public SessionFactoryProvider(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, Provider2 provider26) {
        this.storeProvider = provider2;
        this.configProvider = provider22;
        this.trackerProvider = provider23;
        this.executorProvider = provider24;
        this.defaultsProvider = provider25;
        this.loggerProvider = provider26;
    }

    @Override
    public final SessionFactory get() {
        SessionStore store = (SessionStore) this.storeProvider.get();
        SessionConfig config = ((SessionConfigProvider) this.configProvider).get();
        SessionTracker tracker = (SessionTracker) this.trackerProvider.get();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
        // Defaults come from the singleton rather than a provider and pass through checkNotNull
        // before construction.
        SessionDefaults defaults = Defaults2.INSTANCE;
        ProviderChecks.checkNotNull(defaults);
        SessionLogger logger = (SessionLogger) this.loggerProvider.get();
        return new SessionFactory(store, config, tracker, executor, defaults, logger);
    }
}
