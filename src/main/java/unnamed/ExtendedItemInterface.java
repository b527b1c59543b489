/*
 * Adds no members of its own and only extends Item4.
 */
package unnamed;

public interface ExtendedItemInterface extends Item4 {
}
