/*
 * Factory that builds a new QueryEngine on each get call from the provided settings, the engine
 * config and the default scheduler.
 */
package unnamed;

public final class QueryEngineFactory implements Factory2 {
    public final Provider2 settingsProvider;
    public final Provider2 configProvider;
    public final Provider2 fallbackProvider;

    public QueryEngineFactory(Provider2 provider, Provider2 provider2, Provider2 provider3) {
        this.settingsProvider = provider;
        this.configProvider = provider2;
        this.fallbackProvider = provider3;
    }

    @Override
    public final Object get() {
        SettingsHolder settings = (SettingsHolder) this.settingsProvider.get();
        EngineConfig config = (EngineConfig) this.configProvider.get();
        // The scheduler comes from DefaultExecutors rather than a provider and is null-checked
        // before use.
        Scheduler2 scheduler = DefaultExecutors.getScheduler();
        Preconditions5.checkNotNull(scheduler);
        return new QueryEngine(settings.getSettings(), config, scheduler);
    }
}
