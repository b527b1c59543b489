/*
 * Adds no members to Builder2, and its nested Builder adds none either.
 */
package unnamed;

public interface ExtendedOptions extends Builder2 {

    public interface Builder extends Builder2.ListenerBaseParams {
    }
}
