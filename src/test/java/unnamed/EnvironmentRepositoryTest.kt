/*
 * Builds the development settings section from a stubbed region and a stubbed feature source, then
 * blocks on loadOptions. The section must hold at least three items, read in order as environment,
 * home override and preview. The environment item opens a page whose one section is a Maybe of the
 * options group.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The development settings' environment section: the chosen environment, the home override, the preview. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentRepositoryTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theSectionShowsTheChosenEnvironmentItsChoicesTheHomeOverrideAndThePreview() {
        val chosen = object : UserState {
            // QA appears as "qa", both as the environment item's subtitle and as the options
            // default.
            override val regionSingle: Single<Region2> = Single.just(Region2.QA)
        }
        val settings = object : FeatureSource {
            // The stubbed override and preview values become item defaults, with true converted to
            // the string "true".
            override fun overrideId(): Single<String> = Single.just("home-b")
            override fun isPreviewEnabled(): Single<Boolean> = Single.just(true)
        }

        val section = EnvironmentRepository(chosen, settings, ResourceStrings(application)).loadOptions().blockingGet() as FeatureGroup

        assertEquals("Environment", section.title)
        val (environment, override, preview) = section.items
        assertEquals(ContentType4.Page to "qa", environment.type to environment.subTitle)
        val choices = ((environment.page!!.sections.single() as Maybe<*>).blockingGet() as FeatureGroup).items.single()
        assertEquals(ContentType4.Options to "qa", choices.type to choices.default)
        // The choices are listed in the order sb, qa, prod.
        assertEquals(listOf("sb", "qa", "prod"), choices.options!!.map { it.title })
        assertEquals(Triple(ContentType4.TextInput, "Home override", "home-b"), Triple(override.type, override.title, override.default))
        assertEquals(Triple(ContentType4.Toggle, "Add preview", "true"), Triple(preview.type, preview.title, preview.default))
    }
}
