/*
 * Marker interface that adds no members to BaseMarker; implementing types are only tagged by it.
 */
package unnamed;

public interface ComposableMarker extends BaseMarker {
}
