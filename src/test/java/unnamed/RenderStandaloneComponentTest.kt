/*
 * Checks that a standalone component is drawn by the binder it carries. Clicking its one clickable
 * node must send exactly one action, whose componentData is the lead passed in.
 */
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderStandaloneComponentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theLeadIsDrawnByItsOwnBinder() {
        val lead = FeedLead.StandardLead(
            AdaptiveCardModel.Element2.Body2("note-2", "A note", emptyList(), emptyList(), emptyList(), emptyList(), emptyMap(), null)
        )
        val actions = mutableListOf<ComponentAction>()
        val component = StandaloneComponent(lead, NoteComponentBinder { actions += it })
        compose.setContent { renderStandaloneComponent(component) }

        // onNode fails unless exactly one node has a click action.
        compose.onNode(hasClickAction()).performClick()

        // Exactly one action, carrying the same lead that was given to the component.
        assertEquals(listOf(lead), actions.map { it.componentData })
    }
}
