/*
 * Factory whose get pulls a RefreshListener from the first provider and then a ThrottledRefresher
 * from the second, and returns them as a new ListenerExecutorPair. Both providers are queried
 * again on every get, so whether instances are shared depends on those providers.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory20 implements KeySetProvider {

    public final Provider2 firstProvider;

    public final Provider2 secondProvider;

    public ProviderFactory20(Provider2 firstProvider, Provider2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Objects of the wrong type from either provider throw ClassCastException here or on the
        // next line.
        RefreshListener listener = (RefreshListener) this.firstProvider.get();
        ThrottledRefresher refresher = (ThrottledRefresher) this.secondProvider.get();
        // Fails before building the pair if the provided refresher is null.
        Preconditions.checkNotNullFromProvides(refresher);
        return new ListenerExecutorPair(listener, refresher);
    }
}
