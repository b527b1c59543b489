/*
 * Empty final class whose only role is to implement the Marker7 interface.
 */
package unnamed;

public final class EmptyConfigModule implements Marker7 {
}
