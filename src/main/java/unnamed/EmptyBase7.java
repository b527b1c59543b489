/*
 * Empty abstract base class with no members; subclasses add all behaviour.
 */
package unnamed;

public abstract class EmptyBase7 {
}
