/*
 * Empty abstract base type with no members, used only for subclassing.
 */
package unnamed;

public abstract class BaseDescriptor {
}
