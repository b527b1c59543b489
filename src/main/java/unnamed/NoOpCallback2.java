/*
 * Declares no members, adding nothing beyond what ResultCallback provides.
 */
package unnamed;

public final class NoOpCallback2 implements ResultCallback {
}
