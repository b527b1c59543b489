/*
 * Empty abstract class with no members, giving subclasses a common supertype.
 */
package unnamed;

public abstract class BaseDefinition {
}
