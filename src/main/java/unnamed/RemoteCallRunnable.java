/*
 * Runs the remote callback only while the owner still has a connection. A RemoteException from the
 * call is logged as a warning and not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements PendingAction {
    public RemoteCallRunnable(RemoteAdHost owner, RemoteAdCallback remote) {
        this.remote = remote;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (RemoteAdHost.getConnection(owner) != null) {
            try {
                remote.invokeRemote();
            } catch (RemoteException e) {
                Logger9.warn("#007 Could not call remote method.", e);
            }
        }
    }

    public final RemoteAdCallback remote;
    public final RemoteAdHost owner;
}
