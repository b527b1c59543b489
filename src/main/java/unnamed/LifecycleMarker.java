/*
 * A memberless interface extending BaseMarker, so each implementer is also a BaseMarker.
 */
package unnamed;

public interface LifecycleMarker extends BaseMarker {
}
