/*
 * Each get pairs the dispatcher from the first provider with the shared default scheduler in a new
 * ListenerExecutorPair.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DispatcherProvider2 implements InstanceSupplier {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public DispatcherProvider2(Provider2 provider, Provider2 provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        Dispatcher result = (Dispatcher) this.firstProvider.get();
        Scheduler2 defaultScheduler = Defaults2.defaultScheduler;
        // Throws if Defaults2.defaultScheduler is still null when get runs, instead of building a
        // pair with a null scheduler.
        Preconditions.checkNotNullFromProvides(defaultScheduler);
        return new ListenerExecutorPair(result, defaultScheduler);
    }
}
