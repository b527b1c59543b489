/*
 * Produces a new ListenerExecutorPair on each get, pairing a listener from listenerProvider with
 * Defaults2.executor.
 */
package unnamed;

public final class ListenerProviderFactory implements KeySetProvider {

    public final ViewPresenterHolder configSource;

    public final Provider2 listenerProvider;

    public ListenerProviderFactory(ViewPresenterHolder configSource, Provider2 listenerProvider) {
        this.configSource = configSource;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        // The listener provider is asked again on every call, so each pair holds whatever listener
        // it currently supplies.
        return new ListenerExecutorPair((PairListener) this.listenerProvider.get(), Defaults2.executor);
    }
}
