/*
 * Checks that AnalyticsNetworkHelper reports the active network's transport rather than the
 * radio's data network type. Robolectric shadows set the telephony data type to LTE and give the
 * active network Wi-Fi transport with internet and validated capabilities. currentNetworkType must
 * then return wifi.
 */
package com.jalnovo.sdk.media

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AnalyticsNetworkHelperTest {

    /** On Wi-Fi the radio may still be registered on LTE; the active transport is what is reported. */
    @Test
    fun wifiIsReportedWhileTheRadioIsOnLte() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Without READ_PHONE_STATE the telephony data type could not be read, and LTE would not
        // compete with Wi-Fi.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Attaches the capabilities to whichever network is active, so a lookup of the active
        // network returns them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        assertEquals(NetworkType.wifi, AnalyticsNetworkHelper(context).currentNetworkType())
    }
}
