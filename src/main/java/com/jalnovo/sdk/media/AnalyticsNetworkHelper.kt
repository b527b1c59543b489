/*
 * Inspects the device's connectivity to classify its connection state and network type, and maps
 * service error strings and license errors to SDK enums. connectionStatus and currentNetworkType
 * query ConnectivityManager, using NetworkInfo before Android Q and network capabilities from Q
 * on. currentNetworkType also asks the telephony service for the radio type when phone-state
 * permission is granted. translateLicenseError calls connectionStatus to tell offline failures
 * apart from DNS and timeout errors. Each query catches every throwable and falls back to an
 * unknown value.
 */
package com.jalnovo.sdk.media

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.service.ForbiddenException
import com.jalnovo.sdk.service.NetworkConnectionException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AnalyticsNetworkHelper(private val context: Context?) : Extension {

    /**
     * Connected means the pre-Q NetworkInfo reports connected, or the active Q+ network has both
     * the INTERNET and VALIDATED capabilities. A network with internet capability that the system
     * has not validated counts as disconnected.
     */
    @SuppressLint("MissingPermission", "NewApi", "ObsoleteSdkInt")
    fun connectionStatus(): ConnectionStatus {
        return try {
            // With a null context, the cast of null to ConnectivityManager throws, so the catch
            // returns unknown.
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // At most one of these two is set: NetworkInfo below Q, the active Network from Q.
            val activeNetworkInfo = if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) cm.activeNetworkInfo else null
            val network = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) cm.activeNetwork else null
            val networkCapabilities = network?.let { cm.getNetworkCapabilities(it) }
            val isConnected = activeNetworkInfo?.isConnected == true || (
                    networkCapabilities != null &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))

            when (isConnected) {
                true -> ConnectionStatus.connected
                false -> ConnectionStatus.disconnected
            }

        } catch (th: Throwable) {
            ConnectionStatus.unknown
        }
    }

    /**
     * Sorts the cellular radio type into generations. It returns unknown without READ_PHONE_STATE,
     * with a null context or telephony manager, or for radio types not listed here, such as 2G
     * ones.
     */
    @SuppressLint("SwitchIntDef", "MissingPermission", "NewApi", "ObsoleteSdkInt")
    private fun getMobileNetworkType(): NetworkType {
        return try {

            if (context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.READ_PHONE_STATE
                    )
                } == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager: TelephonyManager? = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

                val result = when {
                    // Up to and including Q, networkType is read; after Q, dataNetworkType.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> {
                        telephonyManager?.networkType
                    }
                    else -> telephonyManager?.dataNetworkType
                }

                val _3g = listOf(
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EHRPD
                ).contains(result)

                val isTdScdma = result == TelephonyManager.NETWORK_TYPE_TD_SCDMA
                val is4g = result == TelephonyManager.NETWORK_TYPE_LTE
                val isIwlan = result == TelephonyManager.NETWORK_TYPE_IWLAN
                val nr5g = result == TelephonyManager.NETWORK_TYPE_NR

                // Example: a result of NETWORK_TYPE_HSPAP is in the 3G list and gives cellular3g,
                // while IWLAN is grouped with LTE as cellular4g.
                when {
                    _3g || isTdScdma -> NetworkType.cellular3g
                    is4g || isIwlan -> NetworkType.cellular4g
                    nr5g -> NetworkType.cellular5g
                    else -> NetworkType.unknown
                }
            } else NetworkType.unknown

        } catch (th: Throwable) {
            NetworkType.unknown
        }
    }

    /**
     * Unlike connectionStatus, this reads the active Network on every version. A non-null pre-Q
     * NetworkInfo alone decides connection and transport through the elvis operator, even when it
     * reports not connected.
     */
    @SuppressLint("NewApi", "ObsoleteSdkInt")
    fun currentNetworkType(): NetworkType {
        return try {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetworkInfo = if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) connectivityManager?.activeNetworkInfo else null
            val network = connectivityManager?.activeNetwork
            val networkCapabilities = if (network != null) connectivityManager?.getNetworkCapabilities(network) else null

            val isConnected = activeNetworkInfo?.isConnected ?: (
                    networkCapabilities != null &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))

            // Before Q, the legacy type constant decides; from Q, or when no NetworkInfo is
            // returned, the capability transports decide.
            val isEthernet = activeNetworkInfo?.let { it.type == ConnectivityManager.TYPE_ETHERNET } ?: (
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)


            val isWifi = activeNetworkInfo?.let { it.type == ConnectivityManager.TYPE_WIFI } ?: (
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)


            // This is called even when Ethernet or Wi-Fi will decide the result, so the telephony
            // query runs on every call.
            val mobileNetworkType = getMobileNetworkType()

            // The active transport wins over the radio's cellular type, and Ethernet wins over
            // Wi-Fi when both are reported.
            when {
                // A disconnected device reports unknown here rather than any transport.
                !isConnected -> NetworkType.unknown
                isEthernet -> NetworkType.ethernet
                isWifi -> NetworkType.wifi
                // Example: connected, neither Ethernet nor Wi-Fi, and the radio reports NR, so the
                // result is cellular5g; an unknown radio type leaves the result unknown.
                mobileNetworkType != NetworkType.unknown -> mobileNetworkType
                else -> NetworkType.unknown
            }

        } catch (th: Throwable) {
            NetworkType.unknown
        }
    }

    /**
     * The match on the service's error code is exact and case-sensitive. Several codes share a
     * value, such as rejected and downgrade both giving mediaNotAllowed, and any unlisted or
     * differently cased code gives unknown.
     */
    fun translateFetchError(errorCase: String): MediaFetchError {
        return when (errorCase) {
            "upgradeRequired" -> MediaFetchError.upgradeRequired
            "requestBlocked" -> MediaFetchError.requestBlocked
            "ageNotVerified" -> MediaFetchError.ageNotVerified
            "notEntitled" -> MediaFetchError.notEntitled
            "authenticationExpired" -> MediaFetchError.authenticationExpired
            "locationNotAllowed" -> MediaFetchError.locationNotAllowed
            "loginRequired" -> MediaFetchError.loginRequired
            "mediaUnavailable" -> MediaFetchError.contentNotAvailable
            "userProfileNotFound" -> MediaFetchError.profileMissing
            "blackout" -> MediaFetchError.blackout
            "parentalControlsRestricted" -> MediaFetchError.parentalControlsRestricted
            "rejected" -> MediaFetchError.mediaNotAllowed
            "locationAcquisitionError" -> MediaFetchError.locationAcquisitionError
            "profilePinMissing" -> MediaFetchError.profilePinMissing
            "requestTemporarilyBlocked" -> MediaFetchError.requestTemporarilyBlocked
            "streamConcurrencyViolation" -> MediaFetchError.concurrency
            "profilePersonalInfoMissing" -> MediaFetchError.profilePersonalInfoMissing
            "temporarilyUnavailable" -> MediaFetchError.temporarilyUnavailable
            "downgrade" -> MediaFetchError.mediaNotAllowed
            "unexpectedError" -> MediaFetchError.unexpectedError
            "temporarilyThrottled" -> MediaFetchError.temporarilyThrottled
            "authorizationExpired" -> MediaFetchError.authorizationExpired
            "pinExpired" -> MediaFetchError.pinExpired
            "gdprConsentConflict" -> MediaFetchError.gdprConsentConflict
            "kidsModeEnabled" -> MediaFetchError.pcon
            else -> MediaFetchError.unknown
        }
    }

    /**
     * Returns null only for a null error; any other throwable maps to a NetworkError, with unknown
     * for types not matched below.
     */
    fun translateLicenseError(error: Throwable?): NetworkError? {

        error ?: return null

        // Branch order matters because connection state is checked before the cause. A
        // NetworkConnectionException caused by UnknownHostException gives notConnected when
        // offline, unknown when the status is unknown, and dns only when connectionStatus reports
        // connected. connectionStatus may run twice, querying the system each time.
        return when {
            error is ForbiddenException -> NetworkError.prohibited
            error is NetworkConnectionException && connectionStatus() == ConnectionStatus.disconnected -> NetworkError.notConnected
            error is NetworkConnectionException && connectionStatus() == ConnectionStatus.unknown -> NetworkError.unknown
            error is NetworkConnectionException && error.cause is UnknownHostException -> NetworkError.dns
            error is NetworkConnectionException && error.cause is SocketTimeoutException -> NetworkError.timeout
            else -> NetworkError.unknown
        }
    }
}
