/*
 * Exposes one shared instance of an AccessLevel implementation that has no members.
 */
package unnamed;

public final class SingletonProvider implements AccessLevel {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
