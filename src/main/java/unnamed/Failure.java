/*
 * Abstract result type that exposes the Throwable behind a failure.
 */
package unnamed;

public abstract class Failure {
    public abstract Throwable getThrowable();
}
