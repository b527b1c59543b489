/*
 * Declares a marker interface that adds nothing to UiEventListener.
 */
package unnamed;

public interface CompositeMarker extends UiEventListener {
}
