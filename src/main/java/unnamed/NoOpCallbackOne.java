/*
 * Implements ConfigFactory2 and declares no members of its own.
 */
package unnamed;

public final class NoOpCallbackOne implements ConfigFactory2 {
}
