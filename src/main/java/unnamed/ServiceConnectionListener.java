/*
 * Relays Android service-connection callbacks to the connection manager. Each callback logs the
 * component name and then posts a task to the manager's handler, so the connect or disconnect work
 * runs through that handler instead of inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener
  implements ServiceConnection
{
  public final ServiceConnectionManager connectionManager;
  
  /**
   * The second argument is not stored.
   */
  public ServiceConnectionListener(ServiceConnectionManager connectionManager, BaseType2 unused)
  {
    this.connectionManager = connectionManager;
  }
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    ServiceConnectionManager.getLogger(connectionManager).log("ServiceConnectionImpl.onServiceConnected(%s)", name);
    ServiceConnectionManager manager = connectionManager;
    // The task gets both this listener and the binder.
    ServiceConnectedTask task = new ServiceConnectedTask(this, binder);
    manager.getHandler().post(task);
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    ServiceConnectionManager.getLogger(connectionManager).log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
    ServiceConnectionManager manager = connectionManager;
    ServiceDisconnectedTask task = new ServiceDisconnectedTask(this);
    manager.getHandler().post(task);
  }
}
