/*
 * Renders a feed lead whose detail is a segmented control as a carousel through
 * SegmentsControlsCarousel, styled by the given StyleProvider. When the segment at an index is
 * selected, that segment's tap action is looked up and passed to onAction as a parsed Uri together
 * with the lead.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable

class SegmentsCarouselStyleProvider(
    val provider: StyleProvider = DefaultStyleProvider(ColorPalette2, DefaultFeedSpec())

) : ContentRenderer {

    @Composable
    override fun render(
        lead: FeedLead,
        onAction: (ComponentAction) -> Unit
    ): StackContent {

        // The cast throws if the lead's detail is any other element type.
        val segmentedControl = lead.detail as AdaptiveCardModel.Element2.SegmentedControl
        return SegmentsControlsCarousel.stackContent(
            segmentedControl,
            provider
        ) { dispatchSegmentUri(onAction, lead, it) }
    }

    private fun dispatchSegmentUri(
        onAction: (ComponentAction) -> Unit,
        lead: FeedLead,
        index: Int
    ) {
        // An index outside actions throws, and so does an action that is not Actions2; a missing
        // tap or action is parsed as an empty string.
        val uri = ((lead.detail as AdaptiveCardModel.Element2.SegmentedControl).actions[index] as Actions2).tap?.action ?: ""
        onAction(ComponentAction(Uri.parse(uri), lead))
    }


}
