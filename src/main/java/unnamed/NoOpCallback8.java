/*
 * An empty implementation of ConfigFactory2 that adds no members of its own.
 */
package unnamed;

public final class NoOpCallback8 implements ConfigFactory2 {
}
