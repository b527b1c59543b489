/*
 * Empty abstract class with no members, acting only as a shared base type.
 */
package unnamed;

public abstract class BaseElement {
}
