/*
 * Checks ComposeFeatureFlags, whose values come from a feature catalogue until set, and
 * ComposeMenuBuilder, which lists the flags as development toggles. The catalogue is a JSON string
 * parsed through FeatureConfigurationMapper and given to a WeightedSelector as its fallback
 * source. Setting a flag changes later reads and starts the restart activity.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.configuration.feature.model.raw.FeatureConfigurationCatalogEntry
import com.evtetec.configuration.feature.model.raw.FeatureConfigurationMapper
import com.evtetec.helper.app.RestartHelperActivity
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The development flags that switch screens to Compose: the feature catalogue gives each its default;
 * the development settings show them as toggles.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeFeatureFlagsTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The catalogue's "updated" field is an RFC 3339 timestamp, so Date needs an explicit adapter.
     */
    private val moshi = ContentApiTestSupport.moshi().newBuilder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
    /**
     * Only compose-browse-landing is listed, with the value true.
     */
    private val catalog = """
        {"catalog":{"updated":"2024-05-01T10:00:00Z","source":"bundled"},
         "features":[{"identifier":"compose-browse-landing","variants":[{"valueType":"bool","identifier":"on","value":true}]}]}
    """

    private fun flags(): ComposeFeatureFlags {
        // The trampoline scheduler parses on the calling thread, so blockingGet needs no separate
        // worker.
        val bundled = CachingSingleSupplier(AssetConfigSource({ catalog.byteInputStream() },
            { json -> moshi.adapter(FeatureConfigurationCatalogEntry::class.java).fromJson(json)?.let(FeatureConfigurationMapper::mapCatalogEntry) },
            Schedulers.trampoline()))
        val selector = CachedPageSource.WeightedSelector(
            Observable.just(emptyMap<String, Any>()),
            CachedPageSource.CacheSource.FallbackSource(remote = bundled),
            object : CachedPageSource.WeightedSelector.WeightProvider {
                // Every URL gets the same weight of 0.5.
                override fun get(url: String): Double = 0.5
            })
        return ComposeFeatureFlags(application, selector)
    }

    @Test
    fun aFlagTakesTheCataloguesValueUntilSetAndSettingItRestartsTheApp() {
        val flags = flags()

        assertEquals(true, flags.browseLandingEnabled.blockingGet())
        // A flag the catalogue does not list reads false.
        assertEquals(false, flags.videoPlayerArticleEnabled.blockingGet())

        flags.setBrowseLandingEnabled(false).blockingAwait()

        assertEquals(false, flags.browseLandingEnabled.blockingGet())
        // Robolectric records started activities; setting the flag started RestartHelperActivity.
        assertEquals(RestartHelperActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDevelopmentSettingsComposeSectionShowsEachFlagAsAToggle() {
        val section = ComposeMenuBuilder(flags(), ResourceStrings(application)).buildMenu().blockingGet() as FeatureGroup

        assertEquals("Compose", section.title)
        // The video player toggle comes before browse landing.
        assertEquals(listOf("Video player article", "Browse landing"), section.items.map { it.title })
        assertEquals(listOf(ContentType4.Toggle, ContentType4.Toggle), section.items.map { it.type })
        // Defaults are strings. Browse landing's "true" comes from the catalogue; video player
        // falls back to "false".
        assertEquals(listOf("false", "true"), section.items.map { it.default })
    }
}
