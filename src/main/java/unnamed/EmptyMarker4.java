/*
 * Implements Marker7 with no members of its own, so it carries only its type.
 */
package unnamed;

public final class EmptyMarker4 implements Marker7 {
}
