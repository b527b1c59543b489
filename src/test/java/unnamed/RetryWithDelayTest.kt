/*
 * Checks RetryWithDelay built in two ways. Built from the application, it holds a failed source
 * until the network callback reports an internet-capable network. Built with a delay, a
 * connectivity function and a limit, it waits 100 ms, then 200 ms, then gives up with the error.
 * The computation scheduler is replaced by a TestScheduler, so delays pass only when the test
 * advances it.
 */
package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class RetryWithDelayTest {

    private val scheduler = TestScheduler()
    /**
     * Counts subscriptions to the source. failingTimes increments it and the tests read it.
     */
    private var subscriptions = 0

    /**
     * Every computation scheduler request returns the test scheduler. The reset after each test
     * restores the defaults.
     */
    @Before fun setUp() = RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    @After fun tearDown() = RxJavaPlugins.reset()

    private fun failingTimes(n: Int) = Observable.defer {
        // With n = 1, the first subscription errors and the second emits "ok".
        if (++subscriptions <= n) Observable.error(IOException("down")) else Observable.just("ok")
    }

    @Test
    fun waitsForTheNetworkAndRetriesAsSoonAsItComesBack() {
        // as the consent manager retries its start: the application's network states, 250 ms
        val application = ApplicationProvider.getApplicationContext<Application>()
        val observer = failingTimes(1).retryWhen(RetryWithDelay(application, 250L)).test()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        // Exactly one network callback must be registered by this point.
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)

        callback.onLost(network)
        // After onLost, a full second passes with no resubscription. The retry waits for the
        // network rather than for the 250 ms delay.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(1, subscriptions)

        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // An internet-capable Wi-Fi network triggers the retry at once, with no scheduler advance.
        callback.onCapabilitiesChanged(network, wifi)
        observer.assertValue("ok").assertComplete()
        assertEquals(2, subscriptions)
    }

    @Test
    fun backsOffAndGivesUpWithTheErrorAfterMaxRetries() {
        val observer = failingTimes(5).retryWhen(RetryWithDelay(100L, { Observable.just(true) }, 2)).test()

        // At 99 ms nothing has resubscribed. At 100 ms the first retry runs.
        scheduler.advanceTimeBy(99, TimeUnit.MILLISECONDS)
        assertEquals(1, subscriptions)
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(2, subscriptions)
        // The second wait is 200 ms, twice the first. 199 ms after the first retry there is no new
        // subscription, and at 200 ms the third one runs.
        scheduler.advanceTimeBy(199, TimeUnit.MILLISECONDS)
        assertEquals(2, subscriptions)
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(3, subscriptions)
        // With a limit of 2, the third failure ends the stream with the IOException.
        observer.assertError(IOException::class.java)
    }
}
