/*
 * Remote task that fetches the connection's service, passes it through TaskUtils.checkNotNull, and
 * calls getTestFlag with the bundle, the callback and the inherited timestamp. On failure it
 * reports null to the same callback. The superclass receives the connection and true.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteBundleTask extends RemoteTask {
   public final RemoteConnection connection;
   public final Bundle extras;
   public final TaskCallback callback;

   public RemoteBundleTask(RemoteConnection connection, Bundle data, TaskCallback callback) {
      super(connection, true);
      this.connection = connection;
      this.extras = data;
      this.callback = callback;
   }

   @Override
   public final void execute() throws RemoteException {
      IAnalyticsService service = (IAnalyticsService)TaskUtils.checkNotNull(RemoteConnection.getService(connection));
      service.getTestFlag(extras, callback, timestamp);
   }

   @Override
   public final void onFailure() {
      callback.onResult(null);
   }
}
