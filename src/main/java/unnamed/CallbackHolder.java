/*
 * Holds at most one PendingCallback; release calls its target's onRelease when one is set, does
 * nothing when it is null, and leaves it set afterwards.
 */
package unnamed;

public final class CallbackHolder {
    public PendingCallback callback = null;

    public final void release() {
        PendingCallback callback = this.callback;
        if (callback != null) {
            callback.target.onRelease();
        }
    }

    public final void setCallback(PendingCallback callback) {
        this.callback = callback;
    }
}
