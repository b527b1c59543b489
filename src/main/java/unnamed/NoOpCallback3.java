/*
 * Declares an empty final ConfigFactory2 implementation with no fields or methods.
 */
package unnamed;

public final class NoOpCallback3 implements ConfigFactory2 {}
