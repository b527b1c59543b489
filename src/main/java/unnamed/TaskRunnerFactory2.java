/*
 * On each get, pulls an AdEventRelay and an Executor from its two providers and wraps them in a
 * new TaskWrapper; a provider returning another type fails the cast.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory2 implements Factory2 {
    public final Provider2 taskProvider;
    public final Provider2 executorProvider;

    public TaskRunnerFactory2(Provider2 taskProvider, Provider2 executorProvider) {
        this.taskProvider = taskProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        AdEventRelay task = (AdEventRelay) taskProvider.get();
        Executor executor = (Executor) executorProvider.get();
        return new TaskWrapper(task, executor);
    }
}
