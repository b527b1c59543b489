/*
 * Renders ManageInterestsHeader for a section with primary and secondary texts and checks, by test
 * tag, that each node shows its text and has heading semantics.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManageInterestsHeaderTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun headerShowsItsTwoTextsEachAsAHeading() {
        // Only the second and third arguments are set; they are the two texts shown.
        val section = GroupCardSection2(null, "Your interests", "Follow topics to see more of them", null, null, null, null)
        compose.setContent { ManageInterestsHeader(section) }

        // Matches any node whose semantics define Heading.
        val heading = SemanticsMatcher.keyIsDefined(SemanticsProperties.Heading)
        compose.onNodeWithTag("MANAGE_INTEREST_HEADER_PRIMARY_TEXT").assertTextEquals("Your interests").assert(heading)
        // The secondary text is looked up in the unmerged tree, where child nodes keep their own
        // tags.
        compose.onNodeWithTag("MANAGE_INTEREST_HEADER_SECONDARY_TEXT", useUnmergedTree = true)
            .assertTextEquals("Follow topics to see more of them").assert(heading)
    }
}
