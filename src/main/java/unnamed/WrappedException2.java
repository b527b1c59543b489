/*
 * Checked exception that carries a message and a cause, and also keeps the cause in a public
 * field.
 */
package unnamed;

public final class WrappedException2 extends Exception {
    public final Throwable cause;

    public WrappedException2(final String message, final Throwable cause) {
        super(message, cause);
        this.cause = cause;
    }
}
