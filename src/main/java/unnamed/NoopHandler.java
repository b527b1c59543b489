/*
 * Stateless ValueState with a single shared instance and no behaviour of its own.
 */
package unnamed;

public final class NoopHandler implements ValueState {
    public static final NoopHandler INSTANCE = new NoopHandler();
}
