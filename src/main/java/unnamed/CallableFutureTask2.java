/*
 * Runs a Callable as InterruptibleWork and reports its outcome to a shared TaskFuture. A value
 * returned by runTask can be stored with onSuccess and a thrown error with onFailure, and isDone
 * reads the future's state.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFutureTask2 extends InterruptibleWork {
    public final TaskFuture future;
    public final Callable callable;

    public CallableFutureTask2(TaskFuture taskFuture, Callable callable) {
        this.future = taskFuture;
        // Forces a NullPointerException at construction for a null callable, rather than failing
        // later when the task runs.
        callable.getClass();
        this.callable = callable;
    }

    @Override // unnamed.InterruptibleWork
    public final Object runTask() {
        try {
            return this.callable.call();
        } catch (Throwable th) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws, so checked
            // exceptions keep their original type.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.InterruptibleWork
    public final String describeTask() {
        return this.callable.toString();
    }

    @Override // unnamed.InterruptibleWork
    public final void onFailure(Throwable th) {
        this.future.setException(th);
    }

    @Override // unnamed.InterruptibleWork
    public final void onSuccess(Object obj) {
        this.future.set(obj);
    }

    @Override // unnamed.InterruptibleWork
    public final boolean isDone() {
        return this.future.isDone();
    }

    // Rethrows a checked exception from the callable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
