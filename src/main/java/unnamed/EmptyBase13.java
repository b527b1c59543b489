/*
 * Abstract class with no members, so it can only be subclassed and never instantiated directly.
 */
package unnamed;

public abstract class EmptyBase13 {
}
