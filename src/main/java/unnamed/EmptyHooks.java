/*
 * Holds a static noop method whose body does nothing.
 */
package unnamed;

public abstract class EmptyHooks {
    public static void noop() {
    }
}
