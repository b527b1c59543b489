/*
 * Declares an empty abstract base class that has no members or behavior.
 */
package unnamed;

public abstract class AbstractHelper {
}
