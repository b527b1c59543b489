/*
 * Adds no members of its own to UiEventListener, so implementers need only that interface's
 * methods.
 */
package unnamed;

public interface ResourceMarker extends UiEventListener {}
