/*
 * Checks how AdvertisingIdProvider2 reads the advertising id from the secure settings under
 * Robolectric, and how the limit-ad-tracking flag decides whether the stored id is returned.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertisingIdProvider2Test {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Writes both settings before building a fresh provider, so each call sees the flag it was
     * given. The trampoline scheduler keeps the work on the test thread, so blockingGet returns
     * without waiting on another thread.
     */
    private fun fetch(limitAdTracking: Int): AdId {
        Settings.Secure.putInt(context.contentResolver, "limit_ad_tracking", limitAdTracking)
        Settings.Secure.putString(context.contentResolver, "advertising_id", "5b2c0f4e-1111-2222-3333-444455556666")
        return AdvertisingIdProvider2(context, Schedulers.trampoline()).fetchInfo().blockingGet()
    }

    @Test
    fun withoutPlayServicesTheSettingsIdIsSentOnlyWhileTrackingIsAllowed() {
        // A flag of 0 lets the stored id through with the last field true. A flag of 1 replaces
        // the stored id and sets that field to false.
        assertEquals(AdId("afai", "5b2c0f4e-1111-2222-3333-444455556666", true), fetch(0))
        assertEquals(AdId("afai", "00000000-0000-0000-0000-000000000000", false), fetch(1))
    }
}
