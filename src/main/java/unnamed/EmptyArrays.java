/*
 * Holds one shared zero-length rpd array, so callers need not allocate empty ones.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final rpd[] EMPTY;

    static {
        EMPTY = new rpd[0];
    }
}
