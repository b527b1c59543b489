package unnamed;

import io.reactivex.Observable;

/**
 * Events of one type as a stream ({@link EventRelay}; the player's event mapper reads exit
 * requests and intents through it).
 */
public interface EventSource {
    Observable observe(Class cls);
}
