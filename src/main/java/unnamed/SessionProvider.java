/*
 * Provider that, on each get call, builds a new ListenerExecutorPair from the SDK client supplied
 * by the primary provider and the default scheduler.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider implements KeySetProvider {
    public final Provider2 primaryProvider;
    public final Provider2 secondaryProvider;

    public SessionProvider(Provider2 primaryProvider, Provider2 secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        SdkClient sdk = (SdkClient) this.primaryProvider.get();
        Scheduler2 scheduler = Defaults2.SCHEDULER;
        // Fails fast with NullPointerException if the default scheduler is null.
        Preconditions.checkNotNullFromProvides(scheduler);
        return new ListenerExecutorPair(sdk, scheduler);
    }
}
