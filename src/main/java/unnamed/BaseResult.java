/*
 * Abstract type with no members, shared as a common base by subclasses.
 */
package unnamed;

public abstract class BaseResult {
}
