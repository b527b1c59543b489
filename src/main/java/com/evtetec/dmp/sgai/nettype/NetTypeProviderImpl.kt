/*
 * Classifies the device's current default connection as Disconnected, Bluetooth, Ethernet, WiFi, a
 * cellular generation or Unknown. getNetType reads the NetworkCapabilities of the active network
 * first, and below API 29 it also fetches the deprecated NetworkInfo, which is consulted only when
 * the capabilities are null. Both parsers hand cellular links to getCellularNetType, which reads
 * the telephony data network type and maps it through mapCellularNetType. A missing permission
 * returns Unknown or CellularUnknown instead of querying the system service.
 */
package com.evtetec.dmp.sgai.nettype

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular2G
import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular3G
import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular4G
import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular5G
import com.evtetec.dmp.sgai.nettype.CellularNetType.CellularUnknown
import com.evtetec.dmp.sgai.nettype.NetType.Bluetooth
import com.evtetec.dmp.sgai.nettype.NetType.Disconnected
import com.evtetec.dmp.sgai.nettype.NetType.Ethernet
import com.evtetec.dmp.sgai.nettype.NetType.Unknown
import com.evtetec.dmp.sgai.nettype.NetType.WiFi

/**
 * Both system services are looked up once at construction from the application context; the
 * Context passed in is not stored.
 */
class NetTypeProviderImpl(
    context: Context
) : NetTypeProvider {
    private val applicationContext: Context = context.applicationContext
    private val connectivityManager: ConnectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager: TelephonyManager =
        applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Checked on every call rather than cached, so a permission granted or revoked at runtime
     * takes effect on the next query.
     */
    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    @VisibleForTesting
    internal fun getCellularNetType(): CellularNetType {
        // Without READ_PHONE_STATE, dataNetworkType is never read and the generation is
        // CellularUnknown, although the caller has already established that the link is cellular.
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) return CellularUnknown

        val netType = telephonyManager.dataNetworkType
        return mapCellularNetType(netType)
    }

    @SuppressLint("MissingPermission")
    override fun getNetType(): NetType {
        // Without ACCESS_NETWORK_STATE, neither ConnectivityManager query is made and the result
        // is Unknown, not Disconnected.
        if (!hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) return Unknown

        // Capabilities can be null, for example when there is no active network; parseCapabilities
        // then returns null so that the NetworkInfo fallback gets a chance.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // On API 29 and above NetworkInfo is never fetched, so null capabilities there end as
        // Unknown.
        val networkInfo = if (Build.VERSION.SDK_INT < 29) { // 29 = Android Q (Android 10.0)
            connectivityManager.activeNetworkInfo
        } else {
            null
        }
        // A non-null capabilities answer wins even when it is Disconnected; NetworkInfo is used
        // only when the capabilities were null, and Unknown is returned when both are null.
        return parseCapabilities(capabilities)
            ?: parseNetworkInfo(networkInfo)
            ?: Unknown
    }

    /**
     * Pure mapping from a TelephonyManager NETWORK_TYPE_* code to a generation. For example,
     * NETWORK_TYPE_HSPAP falls in the 3G group and NETWORK_TYPE_NR yields Cellular5G. Any code not
     * listed, such as a constant added on a later platform, reaches the else branch and becomes
     * CellularUnknown.
     */
    @VisibleForTesting
    internal fun mapCellularNetType(netType: Int): CellularNetType {
        return when (netType) {
            NETWORK_TYPE_UNKNOWN -> CellularUnknown
            NETWORK_TYPE_1xRTT,
            NETWORK_TYPE_CDMA,
            NETWORK_TYPE_EDGE,
            NETWORK_TYPE_IDEN,
            NETWORK_TYPE_GSM,
            NETWORK_TYPE_GPRS -> Cellular2G
            NETWORK_TYPE_EVDO_0,
            NETWORK_TYPE_EVDO_A,
            NETWORK_TYPE_EVDO_B,
            NETWORK_TYPE_EHRPD,
            NETWORK_TYPE_HSDPA,
            NETWORK_TYPE_HSPA,
            NETWORK_TYPE_HSPAP,
            NETWORK_TYPE_HSUPA,
            NETWORK_TYPE_TD_SCDMA,
            NETWORK_TYPE_UMTS -> Cellular3G
            // IWLAN is grouped with LTE, so a data connection reported as IWLAN counts as 4G.
            NETWORK_TYPE_LTE,
            NETWORK_TYPE_IWLAN -> Cellular4G

            // NETWORK_TYPE_NR
            NETWORK_TYPE_NR -> Cellular5G
            else -> CellularUnknown
        }
    }

    /**
     * Returns null only for null input, which lets getNetType fall back; any non-null capabilities
     * always produce a type.
     */
    @VisibleForTesting
    internal fun parseCapabilities(capabilities: NetworkCapabilities?): NetType? {
        if (capabilities == null) return null
        // Both INTERNET and VALIDATED are required. A connected network whose internet access has
        // not been validated, such as one behind a captive portal, is reported as Disconnected.
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return Disconnected
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) return Disconnected
        // Transports are tested in a fixed order and the first match wins, so Bluetooth outranks
        // the others and a network with both Wi-Fi and cellular transports is reported as WiFi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) return Bluetooth
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return Ethernet
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return WiFi
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return getCellularNetType()
        // Reached by a validated internet network that has none of the four transports checked
        // above.
        return Unknown
    }

    /**
     * Legacy fallback, used only when the capabilities were null; like parseCapabilities, it
     * returns null only for null input.
     */
    @Suppress("DEPRECATION")
    @VisibleForTesting
    internal fun parseNetworkInfo(networkInfo: NetworkInfo?): NetType? {
        if (networkInfo == null) return null
        // Unlike the capabilities path, this requires only isConnected; there is no validation
        // check.
        if (!networkInfo.isConnected) return Disconnected
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_BLUETOOTH -> Bluetooth
            // TYPE_DUMMY and any unlisted type both map to Unknown.
            ConnectivityManager.TYPE_DUMMY -> Unknown
            ConnectivityManager.TYPE_ETHERNET -> Ethernet
            // All five mobile types share the telephony lookup, so the generation comes from
            // dataNetworkType rather than from the NetworkInfo subtype.
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL -> getCellularNetType()
            ConnectivityManager.TYPE_WIFI -> WiFi
            else -> Unknown
        }
    }
}
