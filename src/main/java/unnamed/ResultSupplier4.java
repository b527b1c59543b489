/*
 * Each get pulls a Listenable from the wrapped provider, which must be a ListenableProvider, and
 * wraps it in a new ListenerHolder.
 */
package unnamed;

public final class ResultSupplier4 implements KeySetProvider {
    public final Provider2 source;

    public ResultSupplier4(Provider2 provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        Listenable listenable = ((ListenableProvider) this.source).get();
        return new ListenerHolder(listenable);
    }
}
