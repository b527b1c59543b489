/*
 * Checked exception that carries an integer code next to its message and optional cause. The code
 * is fixed when the exception is constructed.
 */
package unnamed;

public class CodedException extends Exception {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
