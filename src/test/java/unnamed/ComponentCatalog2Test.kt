/*
 * Tests how ComponentCatalog2 turns FeedLeads into ItemWrappers that hold the binder to render
 * them. A DefaultComponentCatalog looks binders up in a ComponentBinderRegistry by item class,
 * ModuleType and a third class, here Any. A ChainedComponentCatalog checks its own registry before
 * falling back to its root. Container leads come back with their children bound through the same
 * catalog. The leaf binders render in Compose.
 */
package unnamed

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ComponentCatalog2.ChainedComponentCatalog
import unnamed.ComponentCatalog2.ComponentBinderRegistry
import unnamed.ComponentCatalog2.DefaultComponentCatalog

@RunWith(RobolectricTestRunner::class)
class ComponentCatalog2Test {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The format parameter lets a test pick a registered ModuleType (INLINE) or one with no binder
     * (GRID).
     */
    private fun errorGroup(format: ModuleType) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup(
            id = "group-1",
            prismConfig = PrismContentConfiguration(LayoutDefaults.verticalConfig),
            header = GroupCardSection2(null, "Top Stories", null, null, null, null, null),
            footer = null,
        ),
        format,
        ComponentContent.ImageSourceNone,
    )

    /**
     * Only ErrorGroup in INLINE format is registered here, so every other lead or format misses in
     * the root.
     */
    private val root = DefaultComponentCatalog(ComponentBinderRegistry().apply {
        register(AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup::class.java, ModuleType.INLINE, Any::class.java,
            GroupPlaceholderErrorComponentBinder { })
    })

    /**
     * render accepts only leaf wrappers; a Container would fail the cast.
     */
    private fun render(item: ItemWrapper) {
        val leaf = item as ItemWrapper.ListItemIcon
        compose.setContent { leaf.binder.Bind(leaf.lead) }
    }

    @Test
    fun leadIsBoundToItsLevelAndFormatBinderAndRendersThroughIt() {
        render(root.bind(errorGroup(ModuleType.INLINE)))

        // The header's "Top Stories" is drawn by GroupPlaceholderErrorComponentBinder.
        compose.onNodeWithText("Top Stories").assertIsDisplayed()
    }

    @Test
    fun chainedCatalogsBinderOverridesTheRootsForTheSameKey() {
        val chained = ChainedComponentCatalog(root, ComponentBinderRegistry().apply {
            register(AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup::class.java, ModuleType.INLINE, Any::class.java,
                PlaceholderCardComponentBinder())
        })

        render(chained.bind(errorGroup(ModuleType.INLINE)))

        // "PLACEHOLDER" comes from PlaceholderCardComponentBinder, so the chained registry won
        // over the root for the same key.
        compose.onNodeWithText("PLACEHOLDER").assertIsDisplayed()
    }

    @Test
    fun containerLeadIsBoundWithItsChildrenInOrder() {
        // The container binder draws nothing; the test checks only that the catalog hands back
        // this instance.
        val container = object : ComponentBinder.Container {
            @androidx.compose.runtime.Composable
            override fun Bind(component: FeedLead, children: kotlinx.collections.immutable.ImmutableList<ItemWrapper>) = Unit
        }
        val catalog = ChainedComponentCatalog(root, ComponentBinderRegistry().apply {
            // registerDefault keys the binder by class alone, with no ModuleType.
            registerDefault(AdaptiveCardModel.Element2.ClusterContainer::class.java, container)
        })
        val cluster = FeedLead.StandardLead(AdaptiveCardModel.Element2.ClusterContainer(
            id = "cluster-1",
            children = listOf(errorGroup(ModuleType.INLINE)),
            header = null,
            footer = null,
            prismConfig = PrismContentConfiguration(LayoutDefaults.verticalConfig),
            tags = emptyList(),
        ))

        val item = catalog.bind(cluster) as ItemWrapper.Container

        assertSame(container, item.binder)
        // The child ErrorGroup is not in the chained registry, so its binder comes from the root.
        assertTrue((item.children.single() as ItemWrapper.ListItemIcon).binder is GroupPlaceholderErrorComponentBinder)
    }

    @Test
    fun leadInAFormatWithoutBinderFails() {
        // GRID has no binder registered for ErrorGroup, so bind throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { root.bind(errorGroup(ModuleType.GRID)) }
    }
}
