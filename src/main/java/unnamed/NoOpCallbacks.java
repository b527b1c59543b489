/*
 * Implements Callback6 without declaring any members of its own.
 */
package unnamed;

public final class NoOpCallbacks implements Callback6 {
}
