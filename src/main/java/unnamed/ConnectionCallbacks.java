/*
 * Handles a failed service connection by clearing the connector's client and callback under the
 * connector's lock, then waking every thread that waits on that lock.
 */
package unnamed;

public final class ConnectionCallbacks implements ClientContext.ConnectionFailedListener {
   public final AdServiceConnector owner;

   public ConnectionCallbacks(AdServiceConnector owner) {
      this.owner = owner;
   }

   @Override
   public final void onConnectionFailed(ConnectionFailureResult result) {
      synchronized(AdServiceConnector.getLock(this.owner)) {
         AdServiceConnector.setClient(this.owner, null);
         if (AdServiceConnector.getCallback(this.owner) != null) {
            AdServiceConnector.setCallback(this.owner, null);
         }

         // notifyAll must run inside the synchronized block because Java requires holding the
         // monitor, and waiters then find the client already cleared.
         AdServiceConnector.getLock(this.owner).notifyAll();
      }
   }
}
