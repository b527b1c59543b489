/*
 * Throws a new IllegalStateException without a message on every call.
 */
package unnamed;

public final class ThrowHelper2 {
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
