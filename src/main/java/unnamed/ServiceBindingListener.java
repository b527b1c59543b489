/*
 * Android ServiceConnection that forwards bind and unbind callbacks to its ServiceClient. Each
 * callback logs the component name at debug level, then posts a task to the client's handler. The
 * connect or release work therefore runs later on that handler's thread, not inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Objects;

public final class ServiceBindingListener implements ServiceConnection {
   public final ServiceClient owner;

   public ServiceBindingListener(ServiceClient client, ConnectionMarker marker) {
      // A null client fails here at construction rather than later inside a callback.
      Objects.requireNonNull(client);
      this.owner = client;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      ServiceClient owner = this.owner;
      ServiceClient.logger(owner).debug("ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
      ConnectedTask task = new ConnectedTask(this, binder);
      owner.handler().post(task);
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      ServiceClient owner = this.owner;
      ServiceClient.logger(owner).debug("ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{name});
      ReleaseTask task = new ReleaseTask(this);
      owner.handler().post(task);
   }
}
