/*
 * Implements Callback6 without adding any members, so it relies only on what that interface
 * already supplies.
 */
package unnamed;

public final class NoOpCallback6 implements Callback6 {
}
