/*
 * A coroutine dispatcher that runs its work on a TaskScheduler built from the pool settings given
 * to the constructor. dispatch and dispatchYield hand blocks to that scheduler with different flag
 * arguments. getExecutor exposes the same scheduler, and submitTask passes commands to it
 * directly.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

public abstract class DispatcherExecutor extends kotlinx.coroutines.ExecutorCoroutineDispatcher {

    public final int corePoolSize;
    public final long idleTimeNanos;
    public final int maxPoolSize;
    public TaskScheduler scheduler;

    public final String schedulerName;

    public DispatcherExecutor(int corePoolSize, int maxPoolSize, long idleTime, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleTimeNanos = idleTime;
        this.schedulerName = schedulerName;
        // Must come after the four fields are set, since createScheduler reads them.
        this.scheduler = createScheduler();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Unlike dispatchYield, this passes false as the second flag, with a different trailing
        // int.
        TaskScheduler.dispatchTask(this.scheduler, block, false, false, 6, null);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        TaskScheduler.dispatchTask(this.scheduler, block, false, true, 2, null);
    }

    @Override
    public Executor getExecutor() {
        return this.scheduler;
    }

    /**
     * Builds a fresh scheduler on each call and does not replace the scheduler field itself.
     */
    public final TaskScheduler createScheduler() {
        return new TaskScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.schedulerName);
    }

    public final void submitTask(Runnable command, boolean tailDispatch, boolean blocking) {
        this.scheduler.submit(command, tailDispatch, blocking);
    }
}
