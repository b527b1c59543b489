/*
 * Passes parsed deep-link Uris to five handlers and matchers and checks what each returns or
 * passes to its callback. Each callback appends to the shared navigated list, and only the home
 * test reads that list afterwards. Robolectric supplies a working android.net.Uri, including
 * encode for path and query values.
 */
package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkMatchersTest {

    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private val navigated = mutableListOf<AnalyticsEvent2>()

    @Test
    fun homeLinkGoesToNavigatorWithHostAsWritten() {
        val handler = HomeDeepLinkHandler { navigated += it }

        // The upper-case host is kept as written in the target; the watch host is refused with
        // false and adds nothing to navigated.
        assertTrue(handler.handle(Uri.parse("abcnews://HOME")))
        assertFalse(handler.handle(Uri.parse("abcnews://watch")))

        assertEquals(listOf(AnalyticsEvent2.DeepLinkTarget("HOME")), navigated)
    }

    @Test
    fun presentLinkDecodesUrlAndDefaultsShareUrl() {
        val parser = PresentDeepLinkParser { navigated += it }

        // The space is percent-encoded, so the parser must decode the path segment to get the URL
        // back; with no shareUrl query the share URL defaults to empty.
        val encoded = Uri.encode("https://example.com/a b")
        assertEquals(
            AnalyticsEvent2.Present("https://example.com/a b", ""),
            parser.parse(Uri.parse("abcnews://present/$encoded")),
        )
        // The mixed-case host "Present" still matches, and the share URL is read from the shareUrl
        // query value.
        assertEquals(
            "https://example.com/s",
            parser.parse(Uri.parse("abcnews://Present/x?shareUrl=" + Uri.encode("https://example.com/s")))?.shareUrl,
        )
    }

    @Test
    fun photoLinkReadsPositionAndFallsBackToZero() {
        val matcher = PhotoUriMatcher { navigated += it }

        assertEquals(4, matcher.parse(Uri.parse("abcnews://photo/123?position=4"))?.position)
        // A non-numeric position falls back to 0, and the gallery host is accepted as well as
        // photo.
        assertEquals(0, matcher.parse(Uri.parse("abcnews://gallery/123?position=x"))?.position)
        // The host the link arrived on is reported as the source.
        assertEquals("gallery", matcher.parse(Uri.parse("abcnews://gallery/9"))?.source)
        // There is no id segment after the host, so nothing is parsed.
        assertNull(matcher.parse(Uri.parse("abcnews://photo")))
    }

    @Test
    fun interestsLinkNeedsManageSegment() {
        val matcher = InterestsUriMatcher { navigated += it }

        // The segment after interests must be manage; any other segment, such as other, gives
        // null.
        assertEquals(AnalyticsEvent2.UriMatch.MANAGE_INTERESTS, matcher.parse(Uri.parse("abcnews://interests/manage")))
        assertNull(matcher.parse(Uri.parse("abcnews://interests/other")))
    }

    @Test
    fun homeAlertLinkNeedsAlertIdAndAnswersToItsRequestCode() {
        val matcher = HomeAlertUriMatcher { navigated += it }

        // The alert id comes from the first path segment, and 1001 is the request code the matcher
        // pairs with it; a link with no id segment gives null.
        assertEquals(AnalyticsEvent2.Route("a1", 1001), matcher.parse(Uri.parse("abcnews://homealert/a1/x")))
        assertNull(matcher.parse(Uri.parse("abcnews://homeAlert")))
    }
}
