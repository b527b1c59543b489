/*
 * Marker interface that adds no members to BaseMarker and serves only to tag types.
 */
package unnamed;

public interface SettledMarker extends BaseMarker {
}
