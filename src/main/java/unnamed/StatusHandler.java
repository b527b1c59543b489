/*
 * Exposes a status and count, and applies a StatusException.
 */
package unnamed;

public interface StatusHandler {
    int getStatus();

    void apply(StatusException input) throws StatusException;

    int getCount();
}
