/*
 * Plain holder for an enabled flag and a message string, both fixed at construction.
 */
package unnamed;

public class StatusMessage {
    public final boolean enabled;
    public final String message;

    public StatusMessage(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }
}
