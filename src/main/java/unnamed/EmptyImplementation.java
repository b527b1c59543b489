/*
 * Implements Marker7 without members, so it adds only the type itself.
 */
package unnamed;

public final class EmptyImplementation implements Marker7 {
}
