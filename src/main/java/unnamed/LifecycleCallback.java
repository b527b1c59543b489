/*
 * Declares a start and stop callback pair for implementers.
 */
package unnamed;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}
