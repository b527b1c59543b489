/*
 * Completion listener that ignores all its arguments and, on each completion, dismisses the
 * offscreen popup, resets the session holder and refreshes its controller, in that order.
 */
package unnamed;

public final class SessionResetListener implements CompletionListener {
    public final OffscreenPopupHelper store;
    public final ViewHolder2 session;

    public SessionResetListener(OffscreenPopupHelper offscreenPopupHelper, ViewHolder2 viewHolder2) {
        this.store = offscreenPopupHelper;
        this.session = viewHolder2;
    }

    @Override
    public final void onComplete(boolean flag, int code, String text, String extra) {
        this.store.dismissOffscreen();
        this.session.onReset();
        this.session.getController().refresh();
    }
}
