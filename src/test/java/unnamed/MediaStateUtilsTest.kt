/*
 * Checks MediaStateUtils.withFirstImage on a podcast card lead. The callback receives one
 * ComponentAction built from the card's first action, and nothing for a card without actions.
 */
package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaStateUtilsTest {

    /**
     * Only the actions vary. The primary text is the title used when an action has none.
     */
    private fun card(actions: List<ComponentAction.Action>) = FeedLead.StandardLead(
        AdaptiveCardModel.Element2.AdaptivePodcastCard2(
            id = "card-1",
            elements = mapOf("primaryText" to LabelModel("Morning briefing")),
            attributes = Attributes(),
            content = ComponentContent.ImageSourceNone,
            actions = actions,
            tags = emptyList(),
            context = emptyMap(),
            updates = null,
        ),
    )

    @Test
    fun tapSendsTheFirstActionTitledByThePrimaryTextWhenItHasNoTitle() {
        val lead = card(listOf(ComponentAction.Action(null, Uri.parse("newsapp://podcast/1")), ComponentAction.Action("Second", Uri.parse("newsapp://podcast/2"))))
        val sent = mutableListOf<ComponentAction>()

        // The callback is given the action object; the test collects whatever it passes.
        MediaStateUtils.withFirstImage(lead) { sent += it as ComponentAction }

        // Only the first action is used. Its null title is replaced by the card's primary text,
        // and the lead is attached, while the second action is ignored.
        assertEquals(listOf(ComponentAction(ComponentAction.Action("Morning briefing", Uri.parse("newsapp://podcast/1")), lead)), sent)
    }

    @Test
    fun aCardWithoutActionsSendsNothing() {
        val sent = mutableListOf<Any?>()
        // With no actions, the callback is never invoked.
        MediaStateUtils.withFirstImage(card(emptyList())) { sent += it }
        assertEquals(emptyList<Any?>(), sent)
    }
}
