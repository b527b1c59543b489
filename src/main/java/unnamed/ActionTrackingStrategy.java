/*
 * Adds no members to UiEventListener; it only names a kind of listener.
 */
package unnamed;

public interface ActionTrackingStrategy extends UiEventListener {
}
