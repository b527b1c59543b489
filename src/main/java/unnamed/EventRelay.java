/*
 * Publishes player events onto an internal EventBus2 and exposes them as Observables, either
 * filtered by class or unfiltered.
 */
package unnamed;

import io.reactivex.Observable;

public final class EventRelay implements EventSource {
    public final EventBus2 relay = new EventBus2();

    @Override
    public Observable observe(Class cls) {
        // Calling getClass() forces a NullPointerException on a null argument.
        cls.getClass();
        return this.relay.eventsOfType(cls);
    }

    public Observable observeAll() {
        return this.relay.events();
    }

    /**
     * Posts the event to the bus after the same null check.
     */
    public void addListener(PlayerEvent playerEvent) {
        playerEvent.getClass();
        this.relay.post(playerEvent);
    }
}
