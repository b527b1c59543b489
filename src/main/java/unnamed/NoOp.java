/*
 * Holds a static method whose body is empty, so calling it has no effect.
 */
package unnamed;

public abstract class NoOp {
    public static void noop() {
    }
}
