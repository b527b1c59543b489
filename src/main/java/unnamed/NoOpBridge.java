/*
 * Bridge implementation that declares no members of its own.
 */
package unnamed;

public final class NoOpBridge implements Bridge {
}
