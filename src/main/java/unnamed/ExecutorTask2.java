/*
 * Runnable that, when run, submits a job to Defaults2.DEFAULT_EXECUTOR, and that job hands the
 * stored task to the dispatcher. Dispatch happens inside the executor's job, not in run itself.
 */
package unnamed;

public final class ExecutorTask2 implements Runnable {
    public final TaskDispatcher dispatcher;
    public final Runnable task;

    public ExecutorTask2(TaskDispatcher d, Runnable runnable) {

        this.dispatcher = d;
        this.task = runnable;
    }

    @Override
    public final void run() {
        // The fields are copied to locals so the lambda captures plain values.
        TaskDispatcher this_ = this.dispatcher;
        Runnable runnable = this.task;
        Defaults2.DEFAULT_EXECUTOR.execute(() -> dispatchSingleTaskToQueue(this_, runnable));
    }

    public static void dispatchSingleTaskToQueue(TaskDispatcher this_, Runnable runnable) {

        this_.dispatch(runnable);
    }
}
