/*
 * Empty abstract class with no fields or methods, serving as a bare supertype.
 */
package unnamed;

public abstract class BaseContract {
}
