/*
 * Receives Android service connection callbacks, logs each one with the component name, and posts
 * the follow-up work to the owner's handler instead of running it inside the callback. Connecting
 * posts a BinderConnectedTask carrying the binder, and disconnecting posts a
 * BinderDisconnectedTask. Since both tasks go through the same handler, they run in the order the
 * callbacks arrived.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener2 implements ServiceConnection {
    public final ServiceConnectionManager owner;

    public ServiceConnectionListener2(ServiceConnectionManager manager, ConnectionToken token) {
        this.owner = manager;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
        ServiceConnectionManager.getLogger(this.owner).log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        BinderConnectedTask task = new BinderConnectedTask(this, iBinder);
        this.owner.getHandler().post(task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionManager.getLogger(this.owner).log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        BinderDisconnectedTask task = new BinderDisconnectedTask(this);
        this.owner.getHandler().post(task);
    }
}
