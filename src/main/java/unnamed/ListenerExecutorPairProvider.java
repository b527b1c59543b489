/*
 * Provider that builds a new ListenerExecutorPair on every get call from two other providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerExecutorPairProvider implements KeySetProvider {
    public final Provider2 executorProvider;
    public final Provider2 firstProvider;

    public ListenerExecutorPairProvider(Provider2 listenerProvider, Provider2 executorProvider) {
        this.firstProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on each call and their results are cast, so a provider that
        // yields another type throws ClassCastException.
        return new ListenerExecutorPair((AdEventRelay) this.firstProvider.get(), (Executor) this.executorProvider.get());
    }
}
