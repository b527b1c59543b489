/*
 * Empty abstract class with no fields or methods, used as a supertype.
 */
package unnamed;

public abstract class BaseType {
}
