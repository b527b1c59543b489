/*
 * Renders AbcArticleListBinder with a Compose test rule. It checks that the list title is shown in
 * upper case and that tapping an entry reports a ComponentAction with that entry's title and
 * address, together with the lead that was bound.
 */
package unnamed

import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbcArticleListBinderTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun listShowsItsTitleInCapitalsAndATappedLinkSendsItsTitleAndAddressWithTheLead() {
        val second = Resource("Second story", Uri.parse("https://example.test/second"))
        val lead = FeedLead.StandardLead(
            ArticleListComponentDetail(
                "list-1",
                "Related coverage",
                listOf(Resource("First story", Uri.parse("https://example.test/first")), second),
            )
        )
        // Collects every action the binder reports, so the final check also shows that one tap
        // gives exactly one action.
        val actions = mutableListOf<ComponentAction>()
        compose.setContent {
            AbcArticleListBinder { actions += it }.Bind(lead)
        }

        compose.onNodeWithText("RELATED COVERAGE").assertIsDisplayed()
        // All entries share one test tag, and index 1 is the second resource in list order.
        compose.onAllNodesWithTag("ABC_ARTICLE_EMBED_RESOURCES_RESOURCE_ENTRY")[1].performClick()

        assertEquals(listOf(ComponentAction(ComponentAction.Action("Second story", second.url), lead)), actions)
    }
}
