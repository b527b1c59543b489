/*
 * Marker type that adds no members of its own to UiEventListener.
 */
package unnamed;

public interface ConfigurableMarker extends UiEventListener {}
