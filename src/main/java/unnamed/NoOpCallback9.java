/*
 * Implements EventCallback with no members of its own.
 */
package unnamed;

public final class NoOpCallback9 implements EventCallback {}
