package unnamed;

/**
 * Decides, each time an in-app message is about to be shown, whether it is held back.
 */
public interface SuppressionPolicy {
    boolean shouldSuppress();
}
