/*
 * Final subclass of AbstractBase that adds no members.
 */
package unnamed;

public final class EmptySubclass extends AbstractBase {
}
