/*
 * Declares a memberless abstract class whose only role is to be extended by other classes.
 */
package unnamed;

public abstract class AbstractMarker16 {
}
