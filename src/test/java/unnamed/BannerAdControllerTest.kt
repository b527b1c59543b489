/*
 * Drives the banner ad controller against a courier that records every event it receives, and
 * checks how failed loads are reported and when the ad request waits. The controller uses the slot
 * name banner, which the size table maps to 320×50. Its request info comes from a function that
 * always returns the same AdRequestInfo.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdControllerTest {

    private val sent = mutableListOf<EntityEvent>()
    /**
     * The handler is enabled, visible and accepts every event, so sent holds everything the
     * controller reports, in order.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            sent += event
        }
    }, CourierContextChain(Single.never<Any>()))

    private val info = AdRequestInfo(
        "/home", AdRequestInfo.SizeTable(mapOf("banner" to AdSize(320, 50)), AdSize(300, 250)),
        null, "android", null, "10.0.0.1", "app", false, false,
    )
    private val controller = BannerAdController(AuthRequest.BannerAdConfig("banner"), { Single.just(info) }, courier)

    @Test
    fun bannerWithNoAdReportsTheErrorAndIsAskedAgainOnceCleared() {
        // Laying out the container gives it a 320-pixel width before the first load.
        val container = FrameLayout(ApplicationProvider.getApplicationContext()).apply { layout(0, 0, 320, 50) }

        controller.loadAd(container).test()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing the ad view lets the second load make a request of its own.
        controller.clearAdView()
        controller.loadAd(container).test()
        shadowOf(Looper.getMainLooper()).idle()

        // Each of the two loads reports one AdLoadError and leaves no child view in the container.
        assertEquals(2, sent.filterIsInstance<AdLoadError>().size)
        assertEquals(0, container.childCount)
    }

    @Test
    fun containerWithoutWidthWaitsForItsLayoutBeforeTheRequest() {
        val container = FrameLayout(ApplicationProvider.getApplicationContext())

        val load = controller.loadAd(container).test()
        shadowOf(Looper.getMainLooper()).idle()
        // With a zero-width container no request has been made yet, so nothing has been reported.
        assertEquals(0, sent.size)

        // Once the container has a size, the pending load makes its request and then completes.
        container.layout(0, 0, 320, 50)
        shadowOf(Looper.getMainLooper()).idle()

        load.assertComplete()
        assertEquals(1, sent.filterIsInstance<AdLoadError>().size)
    }
}
