/*
 * A checked exception that carries only a text message, with no cause.
 */
package unnamed;

public final class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
