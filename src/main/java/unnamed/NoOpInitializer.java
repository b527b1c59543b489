/*
 * Offers a static initialize method that does nothing when called.
 */
package unnamed;

public abstract class NoOpInitializer {

    public static void initialize() {
        // No-op implementation
    }
}
