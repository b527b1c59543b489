/*
 * Empty final class that implements ConfigFactory2 and adds no members.
 */
package unnamed;

public final class EmptyCallback3 implements ConfigFactory2 {}
