/*
 * Adapts listener callbacks into calls on a ListenerDelegate, resolving the owner through
 * OwnerHolder.ownerOf on every call rather than once. Data, state, start, stop, completion and
 * error are forwarded; pause, resume and cancel do nothing.
 */
package unnamed;

/**
 * Forwards listener callbacks for an owner to a {@link ListenerDelegate}.
 */
public final class ForwardingListener2 extends ListenerBase {
    public final ListenerDelegate listener;
    public final OwnerHolder owner;

    public ForwardingListener2(OwnerHolder ownerHolder, ListenerDelegate listenerDelegate) {
        super();
        this.listener = listenerDelegate;
        this.owner = ownerHolder;
    }

    @Override
    public void onData(ItemConfig itemConfig) {
        // Only the config's value field is passed on, not the config itself.
        this.listener.dispatch(OwnerHolder.ownerOf(this.owner), itemConfig.value);
    }

    @Override
    public void onState(int value) {
        // Uses the same dispatch name as onData but passes an int, so the delegate tells the two
        // apart by argument type.
        this.listener.dispatch(OwnerHolder.ownerOf(this.owner),value);
    }

    @Override
    public void onStart() {
        this.listener.dispatchStart(OwnerHolder.ownerOf(this.owner));
    }

    @Override
    public void onStop() {
        this.listener.dispatchStop(OwnerHolder.ownerOf(this.owner));
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onComplete() {
        this.listener.dispatchComplete(OwnerHolder.ownerOf(this.owner));
    }

    @Override
    public void onError() {
        this.listener.dispatchError(OwnerHolder.ownerOf(this.owner));
    }

    @Override
    public void onCancel() {
    }


}
