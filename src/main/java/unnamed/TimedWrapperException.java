/*
 * Checked exception wrapping a cause; the long constructor argument is not stored.
 */
package unnamed;

public final class TimedWrapperException extends Exception {
    public TimedWrapperException(Throwable th, long j) {
        super(th);
    }
}
