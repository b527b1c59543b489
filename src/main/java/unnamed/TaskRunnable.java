/*
 * Runs one continuation step for a pending task and settles the owner's completion source with the
 * result, the failure, or a cancellation.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final TaskCompletion owner;
    public final PendingTask task;

    public TaskRunnable(TaskCompletion taskCompletion, PendingTask pendingTask) {
        this.owner = taskCompletion;
        this.task = pendingTask;
    }

    @Override
    public final void run() {
        // For a cancelled task the continuation is not run; the source is cancelled instead.
        if (this.task.isCanceled()) {
            TaskCompletion.sourceOf(this.owner).cancel();
            return;
        }
        Object objThen;
        try {
            // The chain's continuation receives the finished task itself.
            objThen = TaskCompletion.chainOf(this.owner).then(this.task);
        } catch (TaskException chainError) {
            // If a TaskException wraps an Exception, the cause is reported so that listeners see
            // the original failure; a cause that is not an Exception leaves the wrapper as the
            // failure.
            if (chainError.getCause() instanceof Exception) {
                TaskCompletion.sourceOf(this.owner).setException((Exception) chainError.getCause());
                return;
            }
            TaskCompletion.sourceOf(this.owner).setException(chainError);
            return;
        } catch (Exception e) {
            TaskCompletion.sourceOf(this.owner).setException(e);
            return;
        }
        // The result is set only after the continuation returns normally.
        TaskCompletion.sourceOf(this.owner).setResult(objThen);
    }
}
