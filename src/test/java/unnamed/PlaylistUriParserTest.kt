package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistUriParserTest {

    @Test
    fun videoLinkGivesThePlayersArguments() {
        val opened = mutableListOf<AnalyticsEvent2>()
        val parser = PlaylistUriParser { opened += it }

        assertFalse(parser.handle(Uri.parse("newsapp://weather/123")))
        // A video in an article: the article is its playlist, played in the playlist player.
        parser.handle(Uri.parse("newsapp://video/123/article/456"))
        // A video of a container, started as the link asks: no playlist, the feature player.
        parser.handle(Uri.parse("newsapp://video/789?container_id=c1&start_type=autostart&video_title=T"))

        assertEquals(
            listOf(
                AnalyticsEvent2.Params("123", "article:456", "manual", null, null, false, false, "playlist", true, null, null, false),
                AnalyticsEvent2.Params("789", null, "autostart", "c1", null, false, false, "feature", false, null, "T", false)
            ),
            opened
        )
    }
}
