/*
 * Marker interface that extends Multimap2 and adds no members of its own.
 */
package unnamed;

public interface ExtendedListener extends Multimap2 {
}
