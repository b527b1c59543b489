/*
 * Abstract checked exception. The message constructor also runs checkNotEmpty on its text; the
 * no-argument one leaves the message null.
 */
package unnamed;

public abstract class DetailedException extends Exception {
    public DetailedException(String detailMessage) {
        super(detailMessage);
        ArgumentChecks.checkNotEmpty(detailMessage, "Detail message must not be empty");
    }

    public DetailedException() {
    }
}
