/*
 * Renders GroupPlaceholderErrorComponentBinder in a Compose test rule under Robolectric for an
 * error group placeholder, once with header text and once without. The binder receives a callback
 * that collects each ComponentAction, and nodes are found by their text or test tag.
 */
package unnamed

import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupPlaceholderErrorComponentBinderTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The title goes in the header's second argument; passing null gives a header with no text.
     */
    private fun errorGroup(title: String?) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup(
            id = "group-1",
            prismConfig = PrismContentConfiguration(LayoutDefaults.verticalConfig),
            header = GroupCardSection2(null, title, null, null, null, null, null),
            footer = null,
        ),
        ModuleType.INLINE,
        ComponentContent.ImageSourceNone,
    )

    @Test
    fun errorGroupShowsItsTitleAndTheErrorAndSendsItsTap() {
        val lead = errorGroup("Top Stories")
        val actions = mutableListOf<ComponentAction>()
        compose.setContent {
            GroupPlaceholderErrorComponentBinder { actions += it }.Bind(lead)
        }

        compose.onNodeWithText("Top Stories").assertIsDisplayed()
        // The label is read from resources, so the test follows whatever that string contains.
        val label = ApplicationProvider.getApplicationContext<Context>().getString(R.string.placeholder_error_label)
        compose.onNodeWithText(label).assertIsDisplayed()
        compose.onNodeWithTag("groupPlaceHolderErrorCardParent").performClick()

        // The tap yields one action with a null first argument and an empty Uri, paired with the
        // same lead that was bound.
        assertEquals(listOf(ComponentAction(ComponentAction.Action(null, Uri.EMPTY), lead)), actions)
    }

    @Test
    fun errorGroupWithoutHeaderTextShowsNoTitle() {
        compose.setContent {
            GroupPlaceholderErrorComponentBinder { }.Bind(errorGroup(null))
        }

        // useUnmergedTree searches past the semantics merging of the parent, so tags on inner
        // nodes can be found.
        compose.onNodeWithTag("groupPlaceHolderErrorTitle", useUnmergedTree = true).assertDoesNotExist()
        compose.onNodeWithTag("groupPlaceHolderErrorFrame", useUnmergedTree = true).assertIsDisplayed()
    }
}
