/*
 * Builds a new TaskRunner on each get call. It pulls a client config, a user session and an
 * executor from the injected providers and pairs them with the shared default scheduler.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskFactory implements Factory2 {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 executorProvider;
    public final Provider2 thirdProvider;

    public TaskFactory(Provider2 provider1, Provider2 provider2, Provider2 provider3, Provider2 provider4) {
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.executorProvider = provider3;
        this.thirdProvider = provider4;
    }

    @Override
    public final Object get() {
        // The providers are cast to concrete provider types, so passing the wrong type fails with
        // a ClassCastException here.
        ClientConfig4 clientConfig = ((ServiceProvider6) this.firstProvider).provide();
        UserSession session = ((SessionProvider5) this.secondProvider).get();
        Executor executor = (Executor) this.executorProvider.get();
        // The scheduler comes from the static DefaultScheduler2 field rather than a provider. It
        // is checked for null before the runner is built.
        Scheduler2 scheduler = DefaultScheduler2.scheduler;
        Preconditions5.checkNotNull(scheduler);
        return new TaskRunner(clientConfig, session, executor, scheduler);
    }
}
