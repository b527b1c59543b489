/*
 * Declares no members, so each SignalListener method keeps the interface's own behavior.
 */
package unnamed;

public final class NoOpSignalListener implements SignalListener {
}
