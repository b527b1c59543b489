/*
 * A singleton ComponentFactory that declares no members of its own.
 */
package unnamed;

public final class NoOpFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE =
        new NoOpFactory();
}
