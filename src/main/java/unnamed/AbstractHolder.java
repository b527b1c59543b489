/*
 * Abstract base type with no members; subclasses gain only the type itself.
 */
package unnamed;

public abstract class AbstractHolder {

}
