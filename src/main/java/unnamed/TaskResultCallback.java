/*
 * Moves the results of a future onto the owner's handler. Success posts a SuccessTask with the
 * result cast to String, and failure posts a FailureTask carrying this callback, the error, the
 * reporter and the identifier.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class TaskResultCallback implements FutureCallback {
    public final PingReporter taskSource;
    public final String identifier;
    public final TaskOwner owner;

    public TaskResultCallback(TaskOwner owner, PingReporter taskSource, String identifier) {
        this.taskSource = taskSource;
        this.identifier = identifier;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable th) {
        TaskOwner.getHandler(this.owner).post(new FailureTask(this, th, this.taskSource, this.identifier));
    }

    @Override
    public final void onSuccess(Object obj) {
        TaskOwner owner = this.owner;
        PingReporter taskSource = this.taskSource;
        // A non-String result fails here with a ClassCastException on the calling thread, before
        // anything is posted.
        String result = (String) obj;
        TaskOwner.getHandler(owner).post(new SuccessTask(taskSource, result));
    }
}
