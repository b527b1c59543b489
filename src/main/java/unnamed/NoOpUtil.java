package unnamed;

/**
 * Abstract, so it is never instantiated; it only offers the static empty action.
 */
public abstract class NoOpUtil {

    /**
     * No-op function that performs no action.
     */
    public static void noOp() {
        // No operation performed
    }
}
