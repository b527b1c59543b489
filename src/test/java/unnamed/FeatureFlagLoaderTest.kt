/*
 * Checks the development features section in two ways. The first test builds the full settings
 * menu through AppComponent3 and reads the last section of its root page. The second feeds
 * FeatureFlagLoader a hand-built FeatureSource that switches on one flag per pass. It then checks
 * that only the row with the matching title reads "true", so a row wired to the wrong source
 * method fails under that flag's name.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings' development features section: each flag of the app's feature source under its own id and title. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagLoaderTest {

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()

    /**
     * Maps each row's title to its default string. If two rows share a title, the later row
     * overwrites the earlier one in the map, and both tests would then see fewer rows than the
     * section holds.
     */
    private fun rows(group: FeatureGroup) = group.items.associate { it.title to it.default }

    @Test
    fun theSettingsMenuEndsWithTheFeaturesSectionAllOffInTheBuild() {
        // blockingGet waits for the menu Single, so the test runs synchronously. The features
        // section must be the page's last section, or the cast below throws ClassCastException.
        val page = AppComponent3(app).settingsMenu.fetchMenu().blockingGet().rootPage
        val features = page.sections.last() as FeatureGroup
        assertEquals("141111", features.id)
        assertEquals("Features", features.title)
        assertEquals(15, features.items.size)
        // The set collapses all 15 defaults into one value, so equality with {"false"} means every
        // flag is off.
        assertEquals(setOf("false"), rows(features).values.toSet())
    }

    @Test
    fun eachFlagKeepsItsOwnValueThroughTheZips() {
        // One flag on at a time: the row that shows it on is that flag's own.
        val names = listOf("Native election widgets", "Type ramp and color updates", "Home alert dialog", "Home alert location dialog",
            "Home screen unification", "Watch screen unification", "Search screen unification", "Adaptive home screen unification",
            "Video playlist", "Unified MVI for video playback", "DMP ExoPlayer", "Player debug overlay", "Onboarding", "Verts",
            "Vertical videos feedback button")
        // The index is both the position of name in names and the number that on(i) compares
        // against. The list order must therefore follow on(0) through on(14).
        for ((index, name) in names.withIndex()) {
            val source = object : FeatureSource {
                // Only the method whose fixed number equals the pass's index emits true. For
                // example, on pass 4 only isHomeScreenUnificationEnabled does.
                private fun on(i: Int) = Single.just(i == index)
                override fun overrideId(): Single<String> = Single.just("")
                override fun isPreviewEnabled(): Single<Boolean> = Single.just(false)
                override fun isNativeElectionWidgetsEnabled() = on(0)
                override fun isTypeRampAndColorUpdatesEnabled() = on(1)
                override fun isHomeAlertDialogEnabled() = on(2)
                override fun isHomeAlertLocationDialogEnabled() = on(3)
                override fun isHomeScreenUnificationEnabled() = on(4)
                override fun isWatchScreenUnificationEnabled() = on(5)
                override fun isSearchScreenUnificationEnabled() = on(6)
                override fun isAdaptiveHomeScreenUnificationEnabled() = on(7)
                override fun isVideoPlaylistEnabled() = on(8)
                override fun isUnifiedMviForVideoPlaybackEnabled() = on(9)
                override fun isDmpExoPlayerEnabled() = on(10)
                override fun isPlayerDebugOverlayEnabled() = on(11)
                override fun isOnboardingEnabled() = on(12)
                override fun isVertsEnabled() = on(13)
                override fun isVerticalVideosFeedbackButtonEnabled() = on(14)
            }
            val group = FeatureFlagLoader(source, ResourceStrings(app)).loadFeatures().blockingGet() as FeatureGroup
            // The flag's name is the assertion message, so a failure reports which flag broke. The
            // filtered keys must be exactly that one title.
            assertEquals(name, listOf(name), rows(group).filterValues { it == "true" }.keys.toList())
        }
    }
}
