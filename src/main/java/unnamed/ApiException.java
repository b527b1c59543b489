/*
 * DeserializationException subtype whose three constructors pass a message, a cause, or both
 * straight to the parent.
 */
package unnamed;

public final class ApiException extends DeserializationException {
    public ApiException(Throwable th) {
        super(th);
    }

    public ApiException(String str) {
        super(str);
    }

    public ApiException(String str, Throwable th) {
        super(str, th);
    }
}
