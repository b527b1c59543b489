/*
 * SizeReadyListener implementation that declares no members of its own.
 */
package unnamed;

public class EmptyCallback2 implements SizeReadyListener {
}
