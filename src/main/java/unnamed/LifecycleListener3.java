package unnamed;

/**
 * Hears its start; written from LifecycleStarter, which calls onStart.
 */
public interface LifecycleListener3 {
    void onStart();
}
