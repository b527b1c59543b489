/*
 * Event listener whose handleEvent ignores every event; the session given to the constructor is
 * not stored.
 */
package unnamed;

public final class NoOpSessionHandler extends EventListenerBase {

    public NoOpSessionHandler(SessionHost session) {
        super();
    }

    @Override // unnamed.EventListenerBase
    public final void handleEvent(ItemConfig event) {
    }
}
