package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentLinkHandlersTest {

    /**
     * The fixed card that every tapped link is attached to.
     */
    private val card = FeedLead.StandardLead(
        AdaptiveCardModel.Element2.Body2("1", "Story 1", emptyList(), emptyList(), emptyList(), emptyList(), emptyMap(), null)
    )

    private fun tap(link: String) = ComponentAction(Uri.parse(link), card)

    @Test
    fun carouselLinkFocusesTheNamedComponentsIndex() {
        val handler: DeepLinkHandler = CarouselDeepLinkHandler()

        assertEquals(
            ComponentAction2.PublishFeedComponentsConfigurationContextValues(mapOf("\$hero.focusedIndex" to "3")),
            handler.resolve(tap("cuento://carousel/hero/3"))
        )
        // One segment names no index; another host is another handler's.
        assertNull(handler.resolve(tap("cuento://carousel/hero")))
        // A link for another host is left for another handler.
        assertNull(handler.resolve(tap("cuento://segmented-control/hero/3")))
    }

    @Test
    fun segmentedControlLinkSelectsTheFirstTwoSegments() {
        val handler: DeepLinkHandler = SegmentedControlLinkHandler()

        assertEquals(
            ComponentAction2.PublishFeedComponentsConfigurationContextValues(mapOf("\$selectedSegment" to "elections/house")),
            handler.resolve(tap("cuento://segmented-control/elections/house/extra"))
        )
        // The same path under another scheme resolves to null, so the scheme is checked too.
        assertNull(handler.resolve(tap("newsapp://segmented-control/elections/house")))
    }
}
