/*
 * Factory whose get reads an AdEventRelay and an Executor from its two providers and pairs them in
 * a new ListenerExecutorPair.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements Factory2 {
    public final Provider2 clientProvider;
    public final Provider2 executorProvider;

    public ExecutorBoundProvider(Provider2 clientProvider, Provider2 executorProvider) {
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so every get call asks both providers again and builds a fresh
        // pair.
        AdEventRelay relay = (AdEventRelay) this.clientProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        return new ListenerExecutorPair(relay, executor);
    }
}
