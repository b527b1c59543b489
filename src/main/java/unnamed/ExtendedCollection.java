package unnamed;

import java.util.Collection;

/**
 * Joins Collection with PlayerEventSink and declares no members of its own.
 */
public interface ExtendedCollection extends Collection, PlayerEventSink {
}
