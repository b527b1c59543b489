/*
 * An abstract class with no declared fields, constructors or methods.
 */
package unnamed;

public abstract class BaseHolder3 {
}
