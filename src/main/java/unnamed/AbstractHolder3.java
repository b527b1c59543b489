/*
 * Abstract type with no fields or methods of its own, used only through subclasses.
 */
package unnamed;

public abstract class AbstractHolder3 {
}
