/*
 * Builds VideoUriBuilder from the app's URI scheme resource and checks that a video id maps to
 * "<scheme>://video/<id>".
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoUriBuilderTest {
    @Test
    fun aVideoOpensUnderTheAppsOwnScheme() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val target: PlaybackTarget = VideoUriBuilder(context.getString(R.string.application_uri_scheme))

        assertEquals("newsapp://video/abc123", target.toUri("abc123").toString())
    }
}
