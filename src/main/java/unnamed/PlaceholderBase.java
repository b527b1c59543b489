/*
 * Abstract class with no members; subclasses inherit only what Object provides.
 */
package unnamed;

public abstract class PlaceholderBase {
}
