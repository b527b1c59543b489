/*
 * Empty abstract base with no state or behavior of its own.
 */
package unnamed;

public abstract class EmptyBaseMarker {
}
