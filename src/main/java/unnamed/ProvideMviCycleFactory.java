/*
 * A Dagger factory that makes an MviCycle: get reads the five providers, casts each value to the
 * type the module's provideMviCycle takes and hands them, with the module, to the static
 * provideMviCycle, which turns a null result into an exception.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvideMviCycleFactory implements Factory2 {
    public final Provider analyticsLoggerProvider;
    public final Provider eventListenerProvider;
    public final ModuleComponent module;
    public final Provider optionsProvider;
    public final Provider modelRepositoryProvider;
    public final Provider intentProcessorProvider;

    /**
     * The providers arrive by position: model repository, intent processor, options, event
     * listener, analytics logger, the same order create and provideMviCycle use.
     */
    public ProvideMviCycleFactory(ModuleComponent module, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.module = module;
        this.modelRepositoryProvider = provider;
        this.intentProcessorProvider = provider2;
        this.optionsProvider = provider3;
        this.eventListenerProvider = provider4;
        this.analyticsLoggerProvider = provider5;
    }

    public static ProvideMviCycleFactory create(ModuleComponent module, Provider modelRepositoryProvider, Provider intentProcessorProvider, Provider optionsProvider, Provider eventListenerProvider, Provider analyticsLoggerProvider) {
        return new ProvideMviCycleFactory(module, modelRepositoryProvider, intentProcessorProvider, optionsProvider, eventListenerProvider, analyticsLoggerProvider);
    }

    public static MviCycle provideMviCycle(ModuleComponent instance, ModelRepository modelRepository, IntentProcessor intentProcessor, MviCycleOptions options, EventListener4 eventListener, AnalyticsLogger2 analyticsLogger) {
        return Preconditions3.checkNotNull(instance.provideMviCycle(modelRepository, intentProcessor, options, eventListener, analyticsLogger));
    }

    @Override
    public MviCycle get() {
        // Every call asks each provider again, so sharing of inputs depends on the providers; a
        // provider yielding another type fails the cast with ClassCastException.
        return provideMviCycle(this.module, (ModelRepository) this.modelRepositoryProvider.get(), (IntentProcessor) this.intentProcessorProvider.get(), (MviCycleOptions) this.optionsProvider.get(), (EventListener4) this.eventListenerProvider.get(), (AnalyticsLogger2) this.analyticsLoggerProvider.get());
    }
}
