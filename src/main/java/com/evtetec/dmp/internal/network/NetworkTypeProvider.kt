/*
 * Tracks what kind of network the system default connection uses and exposes it as networkType.
 * The init block registers a default-network callback, and each capabilities change reclassifies
 * the network by transport (Wi-Fi, Ethernet, cellular). For cellular it falls back to the legacy
 * NetworkInfo type and subtype to choose 3G, 4G or 5G. On API 31 and above an LTE subtype is first
 * reported as 4G, and a telephony display-info callback may then overwrite networkType. release()
 * unregisters the callback, after which networkType keeps its last value.
 */
package com.evtetec.dmp.internal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyCallback
import android.telephony.TelephonyCallback.DisplayInfoListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

import com.jalnovo.sdk.pqoe.models.NetworkType

import unnamed.LogLevel2 as LogLevel
import unnamed.LogTags
import unnamed.Logger

class NetworkTypeProvider(context: Context) {
    /**
     * Nullable so release() can drop it; every use goes through ?. and does nothing once it is
     * null.
     */
    private var connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Keeps the exact instance registered in init, because unregisterNetworkCallback needs that
     * same object.
     */
    private var networkCallback: NetworkCallback? = null

    @Suppress("DEPRECATION")
    private fun getMobileNetworkType(networkInfo: NetworkInfo, context: Context): NetworkType {
        // Maps the legacy subtype to a generation. For example, HSPA gives cellular3g, and CDMA,
        // 1xRTT and IDEN are grouped there too. Subtypes that are not listed, such as
        // NETWORK_TYPE_EDGE or NETWORK_TYPE_GPRS, give unknown.
        return when (networkInfo.subtype) {
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.cellular3g

            // An LTE subtype can carry a 5G NSA connection, so on S and above the display-info
            // path is tried. That path still returns cellular4g synchronously.
            TelephonyManager.NETWORK_TYPE_LTE ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    disambiguate4gAnd5gNsa(context)
                } else {
                    NetworkType.cellular4g
                }

            // NETWORK_TYPE_NR only exists from Q, so older releases report unknown here.
            TelephonyManager.NETWORK_TYPE_NR ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NetworkType.cellular5g
                } else {
                    NetworkType.unknown
                }

            else -> NetworkType.unknown
        }
    }

    /**
     * Order decides ties: a network reporting both Wi-Fi and cellular transports is classified as
     * wifi. Null capabilities, or a transport such as Bluetooth or VPN alone, give unknown.
     */
    private fun getNetworkType(networkCapabilities: NetworkCapabilities?, networkInfo: NetworkInfo?, context: Context): NetworkType {
        return when {
            networkCapabilities == null -> NetworkType.unknown
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.wifi
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ethernet
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getTypeFromNetworkInfo(networkInfo, context)
            else -> NetworkType.unknown
        }
    }

    @Suppress("DEPRECATION")
    private fun getTypeFromNetworkInfo(networkInfo: NetworkInfo?, context: Context): NetworkType {
        // A null networkInfo makes the subject null and falls to else, so the !! below is only
        // reached with a non-null value.
        return when (networkInfo?.type) {
            ConnectivityManager.TYPE_WIMAX -> NetworkType.cellular4g
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                getMobileNetworkType(networkInfo!!, context)
            }
            else -> NetworkType.unknown
        }
    }

    /**
     * Registers a DisplayInfoCallback, then unregisters it at once, and always returns cellular4g.
     * A 5G result can only appear if the callback fires and writes networkType itself. A
     * RuntimeException from either call, SecurityException included, is swallowed and 4G is still
     * returned.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun disambiguate4gAnd5gNsa(context: Context): NetworkType {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val callback = DisplayInfoCallback(this)

            // The function reference satisfies Executor, so display-info events are delivered on
            // the main thread through runOnMainThread.
            telephonyManager?.registerTelephonyCallback(::runOnMainThread, callback)
            telephonyManager?.unregisterTelephonyCallback(callback)

        } catch (e: RuntimeException) {
        }

        // Reported as 4G here; DisplayInfoCallback may update networkType afterwards.
        return NetworkType.cellular4g
    }

    private companion object {
        /**
         * Creates a new main-looper Handler for each runnable and posts to it without waiting.
         */
        fun runOnMainThread(runnable: Runnable) {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    /**
     * Safe to call more than once: the second call finds both references null and does nothing.
     */
    fun release() {
        this.networkCallback?.let { networkCallback -> connectivityManager?.unregisterNetworkCallback(networkCallback) }
        connectivityManager = null
        this.networkCallback = null
    }

    // Treats NR NSA, NR NSA mmWave and NR advanced display types as 5G, everything else as 4G.
    @RequiresApi(Build.VERSION_CODES.S)
    class DisplayInfoCallback(instance: NetworkTypeProvider?) : TelephonyCallback(), DisplayInfoListener {
        /**
         * Cleared after the first event, so only one display-info update is applied and the
         * provider is no longer referenced afterwards.
         */
        private var instance: NetworkTypeProvider? = instance
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            val overrideNetworkType = telephonyDisplayInfo.overrideNetworkType
            val is5g = (
                overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                    overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE ||
                    overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
                )
            // For example, OVERRIDE_NETWORK_TYPE_NR_NSA gives cellular5g, while
            // OVERRIDE_NETWORK_TYPE_NONE or LTE_CA give cellular4g.
            instance?.let { instance -> instance.networkType = if (is5g) NetworkType.cellular5g else NetworkType.cellular4g }
            instance = null
        }
    }

    /**
     * Stays unknown until the first capabilities callback. It is written by the network callback
     * and by DisplayInfoCallback.
     */
    var networkType: NetworkType = NetworkType.unknown
        private set

    init {
        // Capabilities come from the callback argument, but the NetworkInfo used for the cellular
        // subtype is the manager's current active one. If that is null, a cellular network is
        // reported as unknown.
        val callback: NetworkCallback = object : NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // The log message is only built when logging is enabled and at least one logger
                // accepts INFO for this tag.
                val level = LogLevel.INFO
                if (Logger.isEnabled()) {
                    val tag = LogTags.tagOf(this)
                    val loggers = Logger.loggers().filter { it.isLoggable(level, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger.beforeLog()
                        val message = "onCapabilitiesChanged $network"
                        loggers.forEach { it.log(level, tag, message) }
                    }
                }
                @Suppress("DEPRECATION")
                this@NetworkTypeProvider.networkType = getNetworkType(networkCapabilities, connectivityManager?.getActiveNetworkInfo(), context)
            }
        }
        // Only the system default network is followed. Changes to other networks do not update
        // networkType.
        connectivityManager?.registerDefaultNetworkCallback(callback)
        this.networkCallback = callback
    }

}
