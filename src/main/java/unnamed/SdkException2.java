/*
 * Unchecked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public class SdkException2 extends RuntimeException {
    public SdkException2(String message) {
        super(message);
    }

    public SdkException2(String message, Throwable cause) {
        super(message, cause);
    }
}
