/*
 * Runtime exception that wraps failures. callUnchecked returns the supplier's value, or rethrows
 * any Exception wrapped in this type with the original kept as the cause.
 */
package unnamed;

public final class UncheckedCallException extends RuntimeException {

    public static Object callUnchecked(ThrowingSupplier throwingSupplier) {
        try {
            return throwingSupplier.get();
        } catch (Exception exception) {
            throw new UncheckedCallException(exception);
        }
    }

    public UncheckedCallException(Throwable throwable) {
        super(throwable);
    }
    public UncheckedCallException(String message) {
        super(message);
    }

    public UncheckedCallException(String str, Throwable th) {
        super(str, th);
    }
}
