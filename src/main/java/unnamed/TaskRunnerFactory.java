/*
 * Builds a new TaskRunner on every get() from a value and an Executor taken from two providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements KeySetProvider {
    public final Provider2 applicationContextProvider;
    public final Provider2 backgroundExecutorProvider;

    public TaskRunnerFactory(Provider2 context, Provider2 executor) {
        this.applicationContextProvider = context;
        this.backgroundExecutorProvider = executor;
    }

    @Override
    public final TaskRunner get() {
        // applicationContextProvider is cast to ValueAdapter2 and read through getValue() rather
        // than get(); a provider of another type throws ClassCastException.
        ViewHolder2 spManager = ((ValueAdapter2) applicationContextProvider).getValue();
        Executor backgroundExecutor = (Executor) backgroundExecutorProvider.get();
        return new TaskRunner(spManager, backgroundExecutor);
    }
}
