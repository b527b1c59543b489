/*
 * Adds no members to AbstractOperation; subclasses extend it directly.
 */
package unnamed;

public abstract class BaseOperation extends AbstractOperation {
}
