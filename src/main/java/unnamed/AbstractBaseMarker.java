/*
 * Empty abstract base class with no members, usable only as a shared supertype.
 */
package unnamed;

public abstract class AbstractBaseMarker {
}
