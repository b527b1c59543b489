/*
 * An empty ListenerMarker implementation with no state or behavior.
 */
package unnamed;

public final class EmptyMarker3 implements ListenerMarker {
}
