/*
 * Creates a new single-thread scheduled executor on each provide call, using the thread factory
 * from the injected provider.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ScheduledExecutorFactory implements KeySetProvider {

    public final Provider2 factoryProvider;

    public ScheduledExecutorFactory(Provider2 _factoryProvider) {
        factoryProvider = _factoryProvider;
    }

    @Override
    public final Object provide() {
        ThreadFactory threadFactory = (ThreadFactory) factoryProvider.get();
        // ExecutorGuards.check runs before the pool is created.
        ExecutorGuards.check();

        // The unconfigurable wrapper hides the pool's configuration methods, so callers cannot
        // cast it back and change its size or thread factory.
        ScheduledExecutorService executor =
                Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, threadFactory));
        // Dagger's check that a provided value is not null.
        Preconditions.checkNotNullFromProvides(executor);
        return executor;
    }
}
