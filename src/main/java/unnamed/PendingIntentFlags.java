/*
 * Holds the FLAG_MUTABLE int constant, assigned once in a static initializer.
 */
package unnamed;

public abstract class PendingIntentFlags {
    public static final int FLAG_MUTABLE;

    static {
        FLAG_MUTABLE = 33554432;
    }
}
