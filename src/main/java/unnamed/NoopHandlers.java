/*
 * Holds one shared HandlerFactory instance of this class, NOOP.
 */
package unnamed;

public final class NoopHandlers implements HandlerFactory {
    public static final HandlerFactory NOOP = new NoopHandlers();
}
