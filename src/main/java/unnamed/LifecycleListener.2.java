/*
 * Contract for start, stop and destroy callbacks; implementers must provide all three.
 */
package unnamed;

public interface LifecycleListener {
    void onDestroy();

    void onStart();

    void onStop();
}
