/*
 * Adapts a Callable into an AbstractTask whose outcome goes into a ResultFuture. compute runs the
 * callable, and set, setException and isDone each forward to that target, so the task's completion
 * state is the future's own.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFutureAdapter extends AbstractTask {
    public final Callable callable;
    public final ResultFuture target;

    /**
     * A null callable throws NullPointerException, but only after the target field has already
     * been assigned.
     */
    public CallableFutureAdapter(ResultFuture futureState, Callable callable) {
        this.target = futureState;
        if (callable != null) {
            this.callable = callable;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final String describe() {
        return this.callable.toString();
    }

    @Override
    public final Object compute() {
        // Because of rethrow, a checked exception from call escapes compute even though compute
        // declares none.
        try {
            return this.callable.call();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void setException(Throwable e) {
        this.target.setException(e);
    }

    @Override
    public final void set(Object obj) {
        this.target.set(obj);
    }

    @Override
    public final boolean isDone() {
        return this.target.isDone();
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
