/*
 * Builds the forwarder with an empty identity-config subject, an error sink and a stubbed feature
 * catalog, and checks whether a logged event reaches the SDK's records. Before the subject
 * succeeds the event must not be stored. Afterwards the test polls for it: for up to 5 s when the
 * flag is on, or 1 s when it is off. Any error reported by the router or the forwarder fails the
 * run. Teardown deletes the SDK's database on another thread, stops its scheduler timer and clears
 * its initialized flag.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject
import java.util.Date
import java.util.concurrent.Executors
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's analytics receiver: with the remote flag `vision-enabled` on, an event waits for the
 * identity config, which starts the analytics SDK, and is then stored by it; with the flag off it is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class VisionEventForwarderTest {

    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(200).setBody("{}")
        }
        server.start()
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, null, "store")
        // Points the SDK at the mock server, which answers every request with an empty JSON 200.
        AppGlobals.setBaseUrl(server.url("").toString().trimEnd('/'))
    }

    @After
    fun tearDown() {
        Executors.newSingleThreadExecutor().submit { VisionDatabaseHelper.getInstance().deleteDatabase2() }.get()
        AppGlobals.getConfigState().scheduler?.stopTimer()
        AppGlobals.setInitialized(false)
        server.shutdown()
    }

    /**
     * One catalog item with a single variant of weight 1.0, and a weight provider that always
     * returns 1.0, so the selector can only pick that variant and its Boolean is the flag.
     */
    private fun flags(enabled: Boolean) = CachedPageSource.WeightedSelector(
        Observable.just(emptyMap()),
        CachedPageSource.CacheSource.FallbackSource(CachedPageSource.CacheSource.EmptySource, object : CachedPageSource.CacheSource.FallbackSource.RemoteSource {
            override fun get() = FeatureConfigurationCatalog(FeatureConfigurationCatalog.Metadata(Date(), "1"), listOf(FeatureConfigurationItem("vision-enabled", null,
                listOf(FeatureConfigurationItem.Variant("on", 1.0, FeatureConfigurationItem.Variant.Value.BooleanValue(enabled))))))
        }),
        object : CachedPageSource.WeightedSelector.WeightProvider {
            override fun get(url: String) = 1.0
        },
    )

    private fun stored(name: String) =
        VisionDatabaseHelper.getRecords().values.any { (it as Map<*, *>)["event_name"] == name }

    private fun logThenStart(enabled: Boolean): Boolean {
        val config = SingleSubject.create<IdentityConfig2>()
        // Collects errors instead of throwing, so the test can assert there were none.
        val onError = { error: Throwable -> errors += error; Unit }
        val forwarder = VisionEventForwarder(ErrorRouter(config, onError), flags(enabled), onError)

        forwarder.logEvent("article_view", mapOf("article_id" to "a1"))
        // Gives the forwarder time to act before the config exists, so a stored event here would
        // mean it did not wait.
        Thread.sleep(200)
        assertFalse(stored("article_view"))
        config.onSuccess(IdentityConfig2(context, "news", "qa", "1.0", "device", "swid-1", ConsentStatus.OPT_IN, false))

        // A shorter wait when disabled, since the event is then expected never to appear.
        val deadline = System.currentTimeMillis() + if (enabled) 5_000 else 1_000
        while (!stored("article_view") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(errors.isEmpty())
        return stored("article_view")
    }

    @Test
    fun withTheFlagOnAnEventWaitsForTheIdentityConfigThenTheAnalyticsSdkStoresIt() {
        assertTrue(logThenStart(enabled = true))
        assertTrue(AppGlobals.isInitialized())
    }

    @Test
    fun withTheFlagOffAnEventIsDropped() {
        assertFalse(logThenStart(enabled = false))
    }
}
