/*
 * Holds a static run hook that does no work when called.
 */
package unnamed;

public abstract class StartupHelper {

    public static void run() {
        // Intentionally empty.
    }
}
