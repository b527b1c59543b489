package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider6 implements KeySetProvider
{
    public final Provider2 dataProvider;
    public final Provider2 schedulerProvider;
    
    public SessionProvider6(final Provider2 dataProvider, final Provider2 schedulerProvider) {
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
    }
    
    @Override
    public final Object get() {
        final Executor executor = (Executor)this.dataProvider.get();
        final Registry registry = (Registry)this.schedulerProvider.get();
        // The registry comes from the scheduler provider, checked before a pair is built with it.
        Preconditions.checkNotNullFromProvides(registry);
        return new ListenerExecutorPair(executor, registry);
    }
}
