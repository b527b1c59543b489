/*
 * Implements ListenerMarker with no members, so instances carry only the marker type.
 */
package unnamed;

public final class NoOpListenerMarker implements ListenerMarker {
}
