package unnamed;

import java.util.Map;

/**
 * Combines Map with PlayerEventSink and declares nothing of its own.
 */
public interface ExtensibleMap extends Map, PlayerEventSink {
}
