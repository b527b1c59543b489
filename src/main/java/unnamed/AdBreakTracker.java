/*
 * Delivers a one-time pending-break notification to listeners. reset() triggers it when the
 * callback's state is 2, 4, 5, 6 or 7, and onBreakEvent() triggers it when the state is 1. Both
 * paths go through notifyPendingBreak, whose config check and compare-and-set on notified let only
 * the first qualifying trigger through.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdBreakTracker extends ListenerSet implements Resettable, BreakListener {

    /**
     * Set by the first call that passes the config check. Nothing in this class clears it, so
     * reset() does not re-arm notification.
     */
    public final AtomicBoolean notified;

    public final AdCallback callback;

    public AdBreakTracker(Set set, AdCallback adCallback) {
        super(set);
        this.notified = new AtomicBoolean();
        this.callback = adCallback;
    }

    // Notifies listeners of the pending break at most once, when the flag is on.
    private final void notifyPendingBreak() {
        Flag flag = ConfigKeys.PENDING_BREAK_NOTIFICATION;
        if (!((Boolean) ConfigStore.getInstance().getValue(flag)).booleanValue() || !this.notified.compareAndSet(false, true)) {
            return;
        }
        AdBreakInfo pendingBreakInfo = this.callback.pendingBreakInfo;
        // The flag is already consumed here, so a pending break of any other type, or none, uses
        // up the single chance.
        if (pendingBreakInfo != null && pendingBreakInfo.type == 3) {
            // Each listener is cast to ResultListener9 and receives callback.pendingBreakInfo as
            // read when it is notified, not the local checked above.
            notifyListeners(new Notifier() {
                @Override
                public final void onNotify(Object obj) {
                    ((ResultListener9) obj).onBreak(callback.pendingBreakInfo);
                }
            });
        }
    }

    @Override
    public final void reset() {
        int state = this.callback.state;
        if (state == 2 || state == 5 || state == 4 || state == 6 || state == 7) {
            notifyPendingBreak();
        }
    }

    @Override
    public final void onBreakEvent() {
        if (this.callback.state == 1) {
            notifyPendingBreak();
        }
    }
}
