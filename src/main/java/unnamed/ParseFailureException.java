/*
 * Checked exception that can be created with or without a detail message.
 */
package unnamed;

public final class ParseFailureException extends Exception {
    public ParseFailureException() {
    }

    public ParseFailureException(String message) {
        super(message);
    }
}
