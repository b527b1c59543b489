/*
 * EventHandler whose unsupportedCall throws NullPointerException on every invocation.
 */
package unnamed;

public final class StubCallback extends EventHandler {
    @Override
    public final void unsupportedCall(EventContext context, Object obj) {
        throw null;
    }
}
