package unnamed;

/**
 * Callback that receives the Exception when an operation fails.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
