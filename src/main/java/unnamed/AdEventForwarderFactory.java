/*
 * Each get call takes the AdEventForwarder from provider and wraps it in a new TaskWrapper that
 * runs on the shared AdExecutors.executor.
 */
package unnamed;

public final class AdEventForwarderFactory implements ValueProvider {
    public final AdsModule clock;
    public final Provider2 provider;

    public AdEventForwarderFactory(AdsModule provider, Provider2 provider2) {
        this.clock = provider;
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        return new TaskWrapper((AdEventForwarder) this.provider.get(), AdExecutors.executor);
    }
}
