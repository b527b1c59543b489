/*
 * Adds no members, so an implementation is a UiEventListener reachable under this type.
 */
package unnamed;

public interface ComponentMarker extends UiEventListener {
}
