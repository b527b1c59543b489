/*
 * Callbacks for a source's event changes and for its start and stop.
 */
package unnamed;

public interface LifecycleListener {
    void onEventChanged(LifecycleSource source, LifecycleEvent event);
    void onStart(LifecycleSource source);
    void onStop(LifecycleSource source);
}
