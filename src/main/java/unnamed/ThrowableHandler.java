/*
 * Passes the throwable to a fatal-error guard. It then restores the current thread's interrupt
 * flag for an InterruptedException, since the flag is cleared when that exception is thrown.
 */
package unnamed;

public abstract class ThrowableHandler {
    public static void handleError(Throwable e) {
        Guards.throwIfFatal(e);
        boolean interrupted = e instanceof InterruptedException;
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
