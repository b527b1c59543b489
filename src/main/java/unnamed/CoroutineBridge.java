/*
 * Adapts SlotWaiter to the wrapped delegate: register passes the owner and the index unchanged to
 * the delegate's b method.
 */
package unnamed;

public final class CoroutineBridge implements SlotWaiter {
    public final kotlinx.coroutines.c delegate;

    public CoroutineBridge(kotlinx.coroutines.c delegate) {
        this.delegate = delegate;
    }

    @Override
    public void register(SlotOwner owner, int index) {
        delegate.b(owner, index);
    }
}
