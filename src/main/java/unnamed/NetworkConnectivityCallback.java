/*
 * Tracks which internet-capable networks are currently up and publishes one connected flag to the
 * analytics code. The constructor builds a request for Wi-Fi, cellular or Ethernet networks with
 * internet and looks up the ConnectivityManager. registerCallback and unregisterCallback attach
 * and detach this callback. onAvailable adds qualifying networks, onLost removes them, and both
 * then recompute the state from whether the set is empty.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.evtetec.data.analytics.util.VisionUtils;

import java.util.HashSet;
import java.util.Set;

public final class NetworkConnectivityCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Networks reported available with internet capability and not yet lost. An empty set means
     * disconnected.
     */
    public final Set availableNetworks = new HashSet<>();
    public NetworkRequest networkRequest;
    public ConnectivityManager connectivityManager;

    public NetworkConnectivityCallback(Context context) {
        super();
        context.getClass();
        // Wi-Fi (1), cellular (0) and Ethernet (3) networks with internet capability (12).
        NetworkRequest build = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        build.getClass();
        networkRequest = build;
        Object systemService = context.getSystemService("connectivity");
        systemService.getClass();
        this.connectivityManager = (ConnectivityManager) systemService;
    }

    /**
     * Recomputes connectivity from the set. When it is non-empty, this logs, dispatches analytics
     * work and reports connected. When it is empty, it sets the connectivity status to 0 and
     * reports disconnected. The result is returned for the callers' log lines.
     */
    public final boolean updateConnectionState() {
        boolean desiredState = !this.availableNetworks.isEmpty();
        if (desiredState) {
            VisionUtils.logDebug("Internet Connectivity Available.");
            VisionAnalytics.Companion.dispatchWork(900, 0, 0, null);
        } else {
            VisionUtils.INSTANCE.updateConnectivityStatus(0);
            VisionUtils.logDebug("Internet Connectivity Lost.");
        }
        VisionAnalytics.Companion.setConnected(desiredState);
        return desiredState;
    }

    public final void registerCallback() {
        this.connectivityManager.registerNetworkCallback(this.networkRequest, this);
    }

    public final void unregisterCallback() {
        this.connectivityManager.unregisterNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        network.getClass();
        super.onAvailable(network);
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
        // A network with no capabilities or no internet is not added, though the state is still
        // recomputed and logged below. A network with several transports gets one status call for
        // each, in the order Wi-Fi, cellular, Ethernet.
        if (!(networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                VisionUtils.INSTANCE.updateConnectivityStatus(2);
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                VisionUtils.INSTANCE.updateConnectivityStatus(1);
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                VisionUtils.INSTANCE.updateConnectivityStatus(3);
            }
            this.availableNetworks.add(network);
        }
        VisionUtils.logDebug("Network State onAvailable Event Received. Connected: " + updateConnectionState());
    }

    @Override
    public void onLost(Network network) {
        network.getClass();
        super.onLost(network);
        // A network that was never added is ignored, and the state is recomputed either way.
        if (this.availableNetworks.contains(network)) {
            this.availableNetworks.remove(network);
        }
        VisionUtils.logDebug("Network State onLost Event Received. Connected: " + updateConnectionState());
    }
}
