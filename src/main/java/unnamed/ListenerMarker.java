package unnamed;

/**
 * Marker type for listeners; declares no members.
 */
public interface ListenerMarker {
}
