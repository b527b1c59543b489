/*
 * Contract for objects that produce a text description of themselves through describe.
 */
package unnamed;

public interface Describable {
    String describe();
}
