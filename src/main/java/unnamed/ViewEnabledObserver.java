/*
 * Ties a view's enabled state to a remote session, keeping the view disabled until a session
 * connects and disabling it again when the session ends.
 */
package unnamed;

import android.view.View;

public final class ViewEnabledObserver extends LifecycleObserver2 {
    public final View target;

    public ViewEnabledObserver(View target) {
        this.target = target;
        // The view is disabled at construction, so it cannot be used before any session has
        // connected.
        target.setEnabled(false);
    }

    @Override
    public final void onSessionEnded() {
        // The view is disabled before the superclass handles the end of the session.
        this.target.setEnabled(false);
        super.onSessionEnded();
    }

    @Override
    public final void onSessionConnected(RemoteSession session) {
        super.onSessionConnected(session);
        // The view is enabled only after the superclass has processed the connection.
        this.target.setEnabled(true);
    }

}
