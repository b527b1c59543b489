/*
 * Builds a new ChannelClient on each get from the counter store and clock supplied by their
 * providers, plus a fixed default callback registry.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ChannelFactory implements KeySetProvider {
    public final Provider2 counterProvider;
    public final Provider2 clockProvider;
    public final Provider2 executorProvider;

    public ChannelFactory(Provider2 counterProvider, Provider2 clockProvider, Provider2 executorProvider) {
        this.counterProvider = counterProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        CounterStore counter = (CounterStore) this.counterProvider.get();
        ClockSource2 clock = (ClockSource2) clockProvider.get();
        // The registry comes from a static default, not from a provider.
        CallbackRegistry scheduler = Defaults2.DEFAULT_REGISTRY;
        // Throws if the static default is null, before any client is built.
        Preconditions.checkNotNullFromProvides(scheduler);
        return new ChannelClient(counter, clock, scheduler);
    }
}
