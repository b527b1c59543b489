/*
 * Empty implementation of Marker7, with no fields or methods.
 */
package unnamed;

public final class Marker7Impl implements Marker7 {
}
