/*
 * Provider that, on each get, fetches a ListenerSet from setProvider and pairs it with
 * Defaults2.DEFAULT in a new ListenerExecutorPair.
 */
package unnamed;

public final class ResourceProvider implements KeySetProvider {
    public final ViewPresenterHolder presenterHolder;
    public final Provider2 setProvider;

    public ResourceProvider(ViewPresenterHolder presenterHolder, Provider2 setProvider) {
        this.presenterHolder = presenterHolder;
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        ListenerSet listeners = (ListenerSet) this.setProvider.get();
        return new ListenerExecutorPair(listeners, Defaults2.DEFAULT);
    }
}
