/*
 * Shares one instance of a Factory that adds no members of its own.
 */
package unnamed;

public final class NoOpFactory implements Factory {
    public static final Factory INSTANCE = new NoOpFactory();
}
