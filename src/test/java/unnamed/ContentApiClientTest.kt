/*
 * Checks how ContentApiClient builds URLs. Endpoint URLs come from ConfigurationLoader reading the
 * deploy stage's configuration asset, and each call adds its ids and query parameters. The local
 * sources never emit, and the cache source returns fixed endpoints, so the results depend only on
 * the stage asset and the endpoint chosen.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The endpoint catalogue: URLs of the content API read from the stage's configuration asset. */
@RunWith(RobolectricTestRunner::class)
class ContentApiClientTest {

    private val assets = ApplicationProvider.getApplicationContext<Context>().assets

    private fun client(stage: Single<DeployStage>) = ContentApiClient(
        object : LocalContentApi {
            override fun fetchStoredConfig(): Single<String> = Single.never()
            override fun loadStoredSession(): Single<String> = Single.never()
            override fun loadLocalSettings(): Single<String> = Single.never()
            override fun fetchLocalFeed(): Single<String> = Single.never()
        },
        ConfigurationLoader(stage, assets, Moshi.Builder().build(), Schedulers.trampoline()),
        object : CacheSource {
            // fetchLocalConfig resolves through this source, which is why it yields the
            // weather-feed URL.
            override val localConfigSource: Single<ValueSource2> = Single.just(ApiEndpoint.FETCH_WEATHER_FEED)
            override val storedFeedSource: Single<ValueSource2> = Single.just(ApiEndpoint.FETCH_MY_NEWS_FEED)
        })

    @Test
    fun endpointsResolveWithTheirIdsAndQuery() {
        val api = client(Single.just(DeployStage.QA))

        assertEquals("http://localhost:8080/content/gallery/g1", api.gallery("g1").blockingGet())
        // The blog layout URL always carries ap=profile4 after its id.
        assertEquals("http://localhost:8080/content/blog-layout/b2?ap=profile4", api.fetchBlogLayout("b2").blockingGet())
        assertEquals("http://localhost:8080/content/weather-feed", api.fetchLocalConfig().blockingGet())
        // Parsed as a Uri so parameter order does not matter; the types list is joined with
        // commas.
        val experiments = Uri.parse(api.fetchExperiments("1.2", listOf("news", "video")).blockingGet() as String)
        assertEquals("/content/experiments", experiments.path)
        assertEquals("1.2", experiments.getQueryParameter("app-version"))
        assertEquals("news,video", experiments.getQueryParameter("types"))
    }

    /**
     * A failed stage surfaces as NoSuchElementException, not as the original IOException.
     */
    @Test(expected = NoSuchElementException::class)
    fun noStageGivesNoUrl() {
        client(Single.error(IOException("no stage"))).fetchBrowse().blockingGet()
    }
}
