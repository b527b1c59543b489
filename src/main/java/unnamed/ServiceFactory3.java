/*
 * Builds a new ServiceImpl on each get() from four providers. The context comes from
 * ContextProvider.getContext(), while the event queue, store and clock come from get() and are
 * cast to their types.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory3 implements Factory2 {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 storeProvider;
    public final Provider2 clockProvider;

    public ServiceFactory3(Provider2 contextProvider, Provider2 configProvider, Provider2 storeProvider, Provider2 clockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The first provider must be a ContextProvider, and the others must yield EventQueue2,
        // Store and Clock; anything else throws ClassCastException at these casts.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        EventQueue2 eventQueue = (EventQueue2) this.configProvider.get();
        Store store = (Store) this.storeProvider.get();
        Clock clock = (Clock) this.clockProvider.get();
        return new ServiceImpl(context, eventQueue, store, clock);
    }
}
