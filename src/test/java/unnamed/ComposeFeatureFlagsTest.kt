package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A development flag defaults to the feature catalogue's boolean variant; a stored value wins. */
@RunWith(RobolectricTestRunner::class)
class ComposeFeatureFlagsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private val selector = CachedPageSource.WeightedSelector(
        Observable.just(emptyMap<String, Any>()),
        CachedPageSource.CacheSource.FallbackSource(remote = object : CachedPageSource.CacheSource.FallbackSource.RemoteSource {
            override fun get() = FeatureConfigurationCatalog(FeatureConfigurationCatalog.Metadata(Date(0), "v1"), listOf(
                FeatureConfigurationItem("compose-browse-landing", null, listOf(
                    FeatureConfigurationItem.Variant("on", 1.0, FeatureConfigurationItem.Variant.Value.BooleanValue(true)))),
                FeatureConfigurationItem("compose-video-player-article-viewer", null, listOf(
                    FeatureConfigurationItem.Variant("red", 1.0, FeatureConfigurationItem.Variant.Value.ColorValue("#ff0000"))))))
        }),
        object : CachedPageSource.WeightedSelector.WeightProvider {
            override fun get(url: String): Double = 1.0
        })

    @Test
    fun theCatalogueFlagIsTheDefaultOfTheStoredSetting() {
        val flags = ComposeFeatureFlags(application, selector)

        assertEquals(true, flags.browseLandingEnabled.blockingGet())
        assertEquals(false, flags.videoPlayerArticleEnabled.blockingGet())
        assertEquals(false, ComposeFeatureFlags(application, null).browseLandingEnabled.blockingGet())

        application.getSharedPreferences("sharedPreferenceDevelopmentCompose", Context.MODE_PRIVATE)
            .edit().putBoolean("compose-browse-landing", false).commit()
        assertEquals(false, flags.browseLandingEnabled.blockingGet())
    }
}
