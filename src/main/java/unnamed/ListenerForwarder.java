/*
 * Forwards reset to the target holder's current listener and does nothing when the holder has no
 * listener set.
 */
package unnamed;

public final class ListenerForwarder implements ResetListener {
    public final ViewHolder2 target;

    public ListenerForwarder(ViewHolder2 target) {
        this.target = target;
    }

    @Override
    public final void reset() {
        ViewHolder2 listenerHolder = this.target;
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().reset();
        }
    }
}
