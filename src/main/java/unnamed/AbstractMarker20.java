/*
 * An abstract base with no members that makes its subclasses Identifiable.
 */
package unnamed;

public abstract class AbstractMarker20 implements Identifiable {

}
