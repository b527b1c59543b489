package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An image's link on the home screen, as the app injects it: the image's URL opens outside the app. */
@RunWith(RobolectricTestRunner::class)
class ImageUriHandlerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anImagesLinkOpensItsUrl() {
        val link = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .setData(Uri.parse("newsapp://image/" + Uri.encode("https://example.com/photos/sunset.jpg")))
        ActivityScenario.launch<HomeActivity>(link).use { home ->
            compose.waitForIdle()
            home.onActivity {
                val opened = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, opened.action)
                assertEquals(Uri.parse("https://example.com/photos/sunset.jpg"), opened.data)
            }
        }
    }

    @Test
    fun onlyTheImageHostWithAUrlMatches() {
        val images = ImageUriHandler { }
        // The encoded URL comes back decoded, and the upper-case host IMAGE still matches.
        assertEquals(AnalyticsEvent2.Resolved("https://a.test/b.png", true), images.parse(Uri.parse("newsapp://IMAGE/https%3A%2F%2Fa.test%2Fb.png")))
        assertNull(images.parse(Uri.parse("newsapp://image")))
        assertNull(images.parse(Uri.parse("newsapp://photo/https%3A%2F%2Fa.test%2Fb.png")))
    }
}
