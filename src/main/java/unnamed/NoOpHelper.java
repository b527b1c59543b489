/*
 * Holds a static init method that performs no work.
 */
package unnamed;

public abstract class NoOpHelper {
    public static void init() {
        // Do nothing
    }
}
