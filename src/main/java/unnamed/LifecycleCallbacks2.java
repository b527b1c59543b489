package unnamed;

/**
 * Pair of callbacks for start and stop notifications.
 */
public interface LifecycleCallbacks2 {
    void onStarted();

    void onStopped();
}
