/*
 * Marker interface that adds no members to UiEventListener.
 */
package unnamed;

public interface CacheKeyable extends UiEventListener {
}
