/*
 * A checked exception built either from a message or from a causing exception.
 */
package unnamed;

public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    public LoadException(Exception cause) {
        super(cause);
    }
}
