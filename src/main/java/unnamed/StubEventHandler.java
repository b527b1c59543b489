/*
 * An EventHandler subclass that overrides handle for an EventContext3 and its result.
 */
package unnamed;

public final class StubEventHandler extends EventHandler {
    @Override
    public final void handle(EventContext3 context, Object result) {
        throw null;
    }
}
