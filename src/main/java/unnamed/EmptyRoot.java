/*
 * An abstract class with no members, so it cannot be created directly.
 */
package unnamed;

public abstract class EmptyRoot {
}
