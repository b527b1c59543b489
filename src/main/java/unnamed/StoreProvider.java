/*
 * Adapts a NavigationConfig to KeySetProvider by exposing its store through getStore, the untyped
 * get, and a static helper.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Each accessor re-reads source.getStore() on every call and passes the result through
 * Preconditions.checkNotNullFromProvides before returning it.
 */
public final class StoreProvider implements KeySetProvider {

    public final NavigationConfig source;

    public StoreProvider(NavigationConfig source) {
        this.source = source;
    }

    public static ClientRequest storeOf(NavigationConfig nav) {
        ClientRequest store = nav.getStore();
        // A null store throws a NullPointerException here rather than being returned.
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }

    public final ClientRequest getStore() {
        ClientRequest store = source.getStore();
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }

    @Override
    public final Object get() {
        ClientRequest store = source.getStore();
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }
}
