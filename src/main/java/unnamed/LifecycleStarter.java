/*
 * Forwards a start dispatch to the listener's onStart; stop dispatches do nothing.
 */
package unnamed;

public class LifecycleStarter implements LifecycleDispatcher{
    @Override
    public void dispatchStart(LifecycleListener3 listener) {
        listener.onStart();
    }

    @Override
    public void dispatchStop(LifecycleListener3 listener) {}
}
