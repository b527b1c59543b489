/*
 * Declares a subtype of Item4 that adds no members of its own.
 */
package unnamed;

public interface ViewStateProvider extends Item4 {
}
