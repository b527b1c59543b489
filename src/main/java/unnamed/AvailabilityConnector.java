/*
 * Holds one availability client at a time behind a lock. connect builds a future plus callback and
 * failure-listener objects that each reference this connector, creates the client on the looper
 * from SupplierCache, starts its availability check and connection, and returns the future. The
 * static accessors let those helper objects read the client, the lock and the connected flag.
 * disconnect takes the same lock, shuts down any current client, clears the field and flushes
 * pending binder commands.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import java.util.concurrent.Future;

public final class AvailabilityConnector {
   public AvailabilityClient connection;
   public final Object lock = new Object();
   public final Context context;
   /**
    * Only markConnected sets this, and nothing in this class resets it to false.
    */
   public boolean connected;

   public AvailabilityConnector(Context context) {
      super();
      this.context = context;
   }

   public final Future connect(TaskRequest request) {
      ConnectionFuture future = new ConnectionFuture(this);
      ConnectionCallbacks callbacks = new ConnectionCallbacks(this, request, future);
      ConnectionFailedListener failedListener = new ConnectionFailedListener(this, future);
      Object lockObject = this.lock;
      synchronized (lockObject) {
         // A later connect call overwrites this field, so disconnect can reach only the newest
         // client.
         this.connection = new AvailabilityClient(this.context, SupplierCache.getLooperSupplier().getLooper(), callbacks, failedListener);
         this.connection.checkAvailabilityAndConnect();
         return future;
      }
   }

   public static AvailabilityClient getConnection(AvailabilityConnector connector) {
      return connector.connection;
   }

   public static Object getLock(AvailabilityConnector connector) {
      return connector.lock;
   }

   // The flag is ignored; the connector is always marked as connected.
   public static void markConnected(AvailabilityConnector connector, boolean connected) {
      connector.connected = true;
   }

   public static void disconnect(AvailabilityConnector connector) {
      Object lockObject = connector.lock;
      synchronized (lockObject) {
         AvailabilityClient client = connector.connection;
         if (client != null) {
            client.disconnect();
            connector.connection = null;
            // Binder.flushPendingCommands sends binder commands queued on this thread to the
            // kernel, so the disconnect goes out promptly.
            Binder.flushPendingCommands();
         }
      }
   }

   public static boolean isConnected(AvailabilityConnector connector) {
      return connector.connected;
   }
}
