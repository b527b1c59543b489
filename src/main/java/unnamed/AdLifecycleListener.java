/*
 * Marker subtype of UiEventListener that adds no methods of its own.
 */
package unnamed;

public interface AdLifecycleListener extends UiEventListener {
}
