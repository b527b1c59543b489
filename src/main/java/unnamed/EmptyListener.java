/*
 * Declares a final Marker7 implementation with no members of its own.
 */
package unnamed;

public final class EmptyListener implements Marker7 {
}
