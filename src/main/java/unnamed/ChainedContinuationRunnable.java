/*
 * Runs one step of a task chain. It feeds a finished task's result through the listener's
 * continuation and sends any failure to the listener. Otherwise it subscribes the listener to the
 * task the continuation returns, so the chain carries on when that task settles.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class ChainedContinuationRunnable implements Runnable {
    public final TaskListenerAdapter listener;
    public final PendingTask task;

    public ChainedContinuationRunnable(TaskListenerAdapter taskHandle, PendingTask pendingTask) {
        this.listener = taskHandle;
        this.task = pendingTask;
    }

    @Override
    public final void run() {
        PendingTask pendingTask;
        try {
            // Both getResult and the continuation run inside the try, so an exception from either
            // one reaches the catches below.
            pendingTask = TaskListenerAdapter.getBridge(this.listener).apply(this.task.getResult());
        } catch (ContinuationException e) {
            // A wrapped Exception is unwrapped so the listener sees the original. Any other cause,
            // such as an Error, is reported as the wrapper itself.
            if (e.getCause() instanceof Exception) {
                this.listener.onFailure((Exception) e.getCause());
                return;
            }
            this.listener.onFailure(e);
            return;
        } catch (CancellationException unused) {
            // Cancellation goes to the listener's execute path instead of onFailure.
            this.listener.execute();
            return;
        } catch (Exception e2) {
            this.listener.onFailure(e2);
            return;
        }
        if (pendingTask == null) {
            this.listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutorHolder.directExecutor;
        // The same listener is registered for completion, cancellation and success of the next
        // task.
        pendingTask.addOnCompleteListener(executor, this.listener);
        pendingTask.addOnCanceledListener(executor, this.listener);
        pendingTask.addOnSuccessListener(executor, this.listener);
    }
}
