/*
 * Network callback that reports into an Rx emitter whether a network offers internet over cellular
 * or Wi-Fi. Capability changes pass the computed flag, and a lost network passes false.
 */
package unnamed

import android.net.ConnectivityManager
import io.reactivex.ObservableEmitter
import android.net.Network
import android.net.NetworkCapabilities

class ConnectivityCallback(
    private val emitter: ObservableEmitter<Boolean>,
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val active = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI,
            ))
        emitter.nextIfActive(active)
    }

    override fun onLost(network: Network) {
        emitter.nextIfActive(false)
    }
}
