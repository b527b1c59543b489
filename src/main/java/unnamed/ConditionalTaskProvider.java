/*
 * On each get call, fetches a task from the wrapped provider and returns a listener set for it.
 * When the config flag is on, the set pairs the task with the default executor; otherwise the set
 * is empty. The task is fetched even when the flag is off.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConditionalTaskProvider implements KeySetProvider {
    public final Provider2 source;

    public ConditionalTaskProvider(Provider2 provider) {
        this.source = provider;
    }

    @Override // unnamed.KeySetProvider
    public final Object get() {
        AbstractTask abstractTask = (AbstractTask) this.source.get();
        ListenerSet listenerSet;
        // The task listener is only registered while the flag is on.
        if (true == ((Boolean) ConfigStore.getInstance().getValue(Flags2.LISTENER_ENABLED)).booleanValue()) {
            listenerSet = ListenerSet.of(new ListenerExecutorPair(abstractTask, Defaults2.EXECUTOR));
        } else {
            listenerSet = ListenerSet.empty();
        }
        // Fails fast if the set is null instead of handing a null to the caller.
        Preconditions.checkNotNullFromProvides(listenerSet);
        return listenerSet;
    }
}
