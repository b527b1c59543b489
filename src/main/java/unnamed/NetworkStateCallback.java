/*
 * Forwards network capability changes to a NetworkMonitor and passes null when the network is
 * lost. Both callbacks lock on the NetworkMonitor class, so their updates run one at a time with
 * any other code holding that lock.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public final NetworkMonitor monitor;

   public NetworkStateCallback(NetworkMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      synchronized(NetworkMonitor.class) {
         NetworkMonitor.updateCapabilities(this.monitor, capabilities);
      }
   }

   @Override
   public final void onLost(Network network) {
      // a lost network has no capabilities
      synchronized(NetworkMonitor.class) {
         NetworkMonitor.updateCapabilities(this.monitor, null);
      }
   }
}
