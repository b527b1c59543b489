package unnamed;

/**
 * Represents an operation.
 */
public interface Action5 {

    /**
     * Perform the operation
     */
    void perform();
}
