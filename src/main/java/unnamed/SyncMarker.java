/*
 * Marker interface that adds nothing to BaseMarker; types opt in by implementing it.
 */
package unnamed;

public interface SyncMarker extends BaseMarker {
}
