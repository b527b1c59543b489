package unnamed;

import io.reactivex.Observable;

/**
 * Gives the events of one type from a bus.
 */
public interface EventTypeSource {
    Observable eventsOfType(Class eventType);
}
