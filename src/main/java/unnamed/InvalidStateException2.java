/*
 * Unchecked exception that carries a message and no cause.
 */
package unnamed;

public final class InvalidStateException2 extends RuntimeException {

    public InvalidStateException2(String message) {
        super(message);
    }
}
