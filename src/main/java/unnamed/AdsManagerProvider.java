/*
 * Provider that builds a new AdsService on every get() call. It pulls the context, executor,
 * configuration, ad manager and timeline from its injected providers, in that order, and adds a
 * freshly constructed TracingExperiments.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdsManagerProvider implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 configurationProvider;
    public final Provider2 adManagerProvider;
    public final Provider2 timelineProvider;
    public final Provider2 extraProvider;

    public AdsManagerProvider(Provider2 contextProvider, Provider2 executorProvider, Provider2 configurationProvider, Provider2 adManagerProvider, Provider2 timelineProvider, Provider2 extraProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configurationProvider = configurationProvider;
        this.adManagerProvider = adManagerProvider;
        this.timelineProvider = timelineProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public Object get() {
        // Each provider result is cast to the type AdsService expects, so a provider that supplies
        // another type fails here with ClassCastException.
        Context context = (Context)this.contextProvider.get();
        Executor executor = (Executor)this.executorProvider.get();
        AdsConfiguration configuration = (AdsConfiguration)this.configurationProvider.get();
        AdManager adManager = (AdManager)this.adManagerProvider.get();
        AdTimeline timeline = (AdTimeline)this.timelineProvider.get();
        // TracingExperiments is created here rather than taken from a provider, so each service
        // gets its own instance.
        TracingExperiments tracingExperiments = new TracingExperiments();
        return new AdsService(context, executor, configuration, adManager, timeline, tracingExperiments);
    }
}
