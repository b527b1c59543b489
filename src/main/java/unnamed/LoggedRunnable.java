package unnamed;

/**
 * Runnable wrapper that records a failure of its task on this future
 * before rethrowing it.
 */
public final class LoggedRunnable extends AbstractTaskFuture implements Runnable {

    public final Runnable task;

    public LoggedRunnable(Runnable task) {
        // A null task fails at construction instead of later in run.
        task.getClass();
        this.task = task;
    }

    @Override
    public final String describe() {
        String description = this.task.toString();
        return "task=[" + description + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable failure) {
            // The failure is recorded on this future first and then rethrown. This way both the
            // future and the caller of run see the same Throwable.
            this.setFailure(failure);
            throw failure;
        }
    }
}
