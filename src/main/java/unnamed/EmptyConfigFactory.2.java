/*
 * Final class implementing ConfigFactory2 with no members of its own.
 */
package unnamed;

public final class EmptyConfigFactory implements ConfigFactory2 {}
