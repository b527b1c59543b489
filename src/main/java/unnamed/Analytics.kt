/*
 * Answers network questions by fetching the active network's capabilities from the connectivity
 * service on every call, so nothing is cached; with no service or no active network, each check
 * returns false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's network state, read from the connectivity service each time it is asked. */
class Analytics(context: Context) {

    private val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private fun capabilities(): NetworkCapabilities? =
        connectivity?.let { it.getNetworkCapabilities(it.activeNetwork) }

    /**
     * Only the internet capability is checked, not whether the network was validated.
     */
    fun isConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isOnline(): Boolean = isConnected()

    fun isOnCellular(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
}
