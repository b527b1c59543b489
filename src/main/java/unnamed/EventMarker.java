/*
 * Interface that adds no members of its own to ComponentSource.
 */
package unnamed;

public interface EventMarker extends ComponentSource {
}
