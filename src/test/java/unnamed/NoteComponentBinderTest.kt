/*
 * Renders NoteComponentBinder for a standard lead under a Compose test rule and clicks its
 * clickable node. It checks that the callback receives exactly one ComponentAction, pairing an
 * Action of null and Uri.EMPTY with that lead.
 */
package unnamed

import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteComponentBinderTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tappedNoteCardSendsAnUntitledEmptyLinkForItsLead() {
        val lead = FeedLead.StandardLead(
            AdaptiveCardModel.Element2.Body2("note-1", "A note", emptyList(), emptyList(), emptyList(), emptyList(), emptyMap(), null)
        )
        val actions = mutableListOf<ComponentAction>()
        compose.setContent {
            NoteComponentBinder { actions += it }.Bind(lead)
        }

        // onNode fails unless exactly one node matches, so the card must expose a single clickable
        // element.
        compose.onNode(hasClickAction()).performClick()

        assertEquals(listOf(ComponentAction(ComponentAction.Action(null, Uri.EMPTY), lead)), actions)
    }
}
