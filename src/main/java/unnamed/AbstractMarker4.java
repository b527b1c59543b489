/*
 * Declares an empty abstract class that other types can extend.
 */
package unnamed;

public abstract class AbstractMarker4 {
}
