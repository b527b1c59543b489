/*
 * Abstract extension point over SequenceUtils that adds no members of its own.
 */
package unnamed;

public abstract class SequenceBase extends SequenceUtils {
}
