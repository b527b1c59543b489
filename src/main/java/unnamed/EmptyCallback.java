/*
 * Adds no members of its own, so its behaviour comes from ConfigFactory2.
 */
package unnamed;

public final class EmptyCallback implements ConfigFactory2 {}
