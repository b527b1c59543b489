/*
 * Abstract checked exception base carrying a message and optionally a cause.
 */
package unnamed;

public abstract class SdkException extends Exception {

    public SdkException(final String message) {
        super(message);
    }

    public SdkException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
