/*
 * Checks under Robolectric that PlatformMetricsProvider reports the screen orientation from the
 * device configuration: with the land qualifier, screenOrientation() returns landscape.
 */
package com.evtetec.dmp.internal.pqoe

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The playback-quality events' orientation is the default display's, read through its UI context. */
@RunWith(RobolectricTestRunner::class)
class PlatformMetricsProviderTest {

    @Test
    @Config(qualifiers = "land")
    fun landscapeDisplayIsReportedAsLandscape() {
        val context = ApplicationProvider.getApplicationContext<Application>()

        val provider = PlatformMetricsProvider(context, NetworkTypeProvider(context))

        assertEquals(ScreenOrientation.landscape, provider.screenOrientation())
    }
}
