/*
 * Renders feed sections through DefaultTopLevelListFactory in its list, grid and pager layouts and
 * checks what reaches the screen by test tag and text. Each lead is an error placeholder group
 * drawn by GroupPlaceholderErrorComponentBinder, which shows the group's title, so a visible title
 * means its lead was composed. The factory gets 8dp padding and spacing for both theme slots, a
 * decorator that adds nothing, and a 12-unit grid. The render arguments used here are the leads,
 * the layout, a grid column count, a start page and an optional scroll-state callback, followed by
 * the content that binds each lead.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultTopLevelListFactoryTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The same padding and gap are used for both arguments of ContainerThemes below.
     */
    private val spacing = ContainerThemes.SpacingValues(PaddingValues(8.dp), 8.dp)

    /**
     * Adds nothing around an item: it calls the item content with the index and component
     * unchanged, so the tests see only what the binder draws.
     */
    private val decorator = object : ItemDecorator {
        @Composable
        override fun invoke(
            component: ComponentData,
            index: Int,
            lastIndex: Int,
            itemContent: @Composable (Int, ComponentData) -> Unit,
        ) = itemContent(index, component)
    }

    private val factory = DefaultTopLevelListFactory(
        itemSpacingConfiguration = ContainerThemes(spacing, spacing),
        contentDecorator = decorator,
        listFactoryConfiguration = ListFactoryConfiguration(GridSpec(12, 0f)),
    )

    /**
     * Builds a card lead around an error placeholder group whose header title is the given text.
     * Tags default to none; display:hidden marks a lead the list should leave out.
     */
    private fun errorGroup(id: String, title: String, tags: List<String> = emptyList()) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup(
            id = id,
            prismConfig = PrismContentConfiguration(LayoutDefaults.verticalConfig),
            header = GroupCardSection2(null, title, null, null, null, null, null),
            footer = null,
            tags = tags,
        ),
        ModuleType.INLINE,
        ComponentContent.ImageSourceNone,
    )

    @Test
    fun linearSectionListsItsLeadsThroughTheirBinderAndLeavesHiddenOnesOut() {
        val leads = persistentListOf(
            errorGroup("g1", "Top Stories"),
            errorGroup("g2", "Hidden Group", listOf("display:hidden")),
            errorGroup("g3", "Politics"),
        )
        var scrollState: ListScrollState? = null
        compose.setContent {
            // Start page 0 and a callback that stores the scroll state the factory hands back.
            factory.render(leads, LayoutDefaults.verticalConfig, null, null, 0, { scrollState = it }) { _, lead ->
                GroupPlaceholderErrorComponentBinder { }.Bind(lead)
            }
        }

        compose.onNodeWithTag("lazyColumn").assertIsDisplayed()
        compose.onNodeWithText("Top Stories").assertIsDisplayed()
        compose.onNodeWithText("Politics").assertIsDisplayed()
        // Three leads were given but only two cards are expected, because the lead tagged
        // display:hidden is not rendered.
        compose.onAllNodesWithTag("groupPlaceHolderErrorCardParent").assertCountEquals(2)
        compose.onNodeWithText("Hidden Group").assertDoesNotExist()
        // The linear layout is expected to report a lazy list scroll state through the callback.
        assertTrue(scrollState is ListScrollState.LazyScrollState)
    }

    @Test
    fun linearSectionWithoutLeadsRendersAnEmptyList() {
        compose.setContent {
            // No leads and no scroll-state callback: the lazy column is still expected to exist,
            // with no items in it.
            factory.render(persistentListOf(), LayoutDefaults.verticalConfig, null, null, 0, null) { _, lead ->
                GroupPlaceholderErrorComponentBinder { }.Bind(lead)
            }
        }

        compose.onNodeWithTag("lazyColumn").assertExists()
        compose.onAllNodesWithTag("groupPlaceHolderErrorCardParent").assertCountEquals(0)
    }

    @Test
    fun gridSectionLaysItsLeadsSideBySideByTheirColumns() {
        val leads = persistentListOf(errorGroup("g1", "Top Stories"), errorGroup("g2", "Politics"))
        compose.setContent {
            // 2f is the column count passed for the grid layout.
            factory.render(leads, LayoutConfig.Grid(LayoutConfig.LayoutDirection2.VERTICAL), 2f, null, 0, null) { _, lead ->
                GroupPlaceholderErrorComponentBinder { }.Bind(lead)
            }
        }

        compose.onNodeWithTag("lazyVerticalGrid").assertIsDisplayed()
        // Two columns: each lead spans half of the grid's 12 units, so both share the first row.
        val cards = compose.onAllNodesWithTag("groupPlaceHolderErrorCardParent")
        val first = cards[0].getUnclippedBoundsInRoot()
        val second = cards[1].getUnclippedBoundsInRoot()
        // An equal top means one row, and a greater left means the second card sits to the right
        // of the first.
        assertEquals(first.top, second.top)
        assertTrue(second.left > first.left)
    }

    @Test
    fun pagerSectionOpensAtItsStartPage() {
        val leads = persistentListOf(errorGroup("g1", "Top Stories"), errorGroup("g2", "Politics"), errorGroup("g3", "Sports"))
        compose.setContent {
            // Start page 1 of three leads, so the pager should open on the second lead, Politics.
            factory.render(leads, LayoutConfig.Pager(LayoutConfig.LayoutDirection2.VERTICAL), null, null, 1, null) { _, lead ->
                GroupPlaceholderErrorComponentBinder { }.Bind(lead)
            }
        }

        compose.onNodeWithTag("verticalViewPager").assertIsDisplayed()
        // VerticalPage1 is the tag of the page at index 1.
        compose.onNodeWithTag("VerticalPage1").assertIsDisplayed()
        compose.onNodeWithText("Politics").assertIsDisplayed()
        // The page before it is composed beside the viewport, off screen.
        compose.onNodeWithTag("VerticalPage0").assertIsNotDisplayed()
    }
}
