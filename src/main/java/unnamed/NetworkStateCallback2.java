/*
 * Forwards connectivity callbacks to a NetworkMonitor, storing a network's new capabilities on
 * change and storing null when the network is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback2 extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback2(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Locks the NetworkMonitor class object, so both callbacks' updates are serialized with
        // any other code that synchronizes on that class.
        synchronized (NetworkMonitor.class) {
            {
                NetworkMonitor.access$setCapabilities(monitor, capabilities);
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (NetworkMonitor.class) {
            {
                NetworkMonitor.access$setCapabilities(monitor, (NetworkCapabilities) null);
            }
        }
    }
}
