/*
 * Marker subtype of ComponentSource that adds no members of its own.
 */
package unnamed;

public interface LayoutSource extends ComponentSource {
}
