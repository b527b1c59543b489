/*
 * Checks which layout a component catalog picks for a card lead, going by the lead's detail class
 * and its module format. The root DefaultComponentCatalog is built from 26 positional layouts. A
 * ChainedComponentCatalog looks in its own ComponentLayoutMap first and otherwise asks its parent.
 * Every layout's factory throws if called, so the tests only compare which layout instance was
 * chosen.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.ComponentCatalog.ChainedComponentCatalog
import unnamed.ComponentCatalog.ComponentLayoutMap
import unnamed.ComponentCatalog.DefaultComponentCatalog

/** The legacy card catalog: layouts by card level, format and content class, chained to a root. */
class ComponentCatalogTest {

    /**
     * Twenty-six distinct layouts in the root's constructor order. Tests identify the chosen slot
     * by index, and any attempt to inflate one fails the test.
     */
    private val l = List(26) { ComponentLayout(0) { error("not inflated") } }
    private val root = DefaultComponentCatalog(
        l[0], l[1], l[2], l[3], l[4], l[5], l[6], l[7], l[8], l[9], l[10], l[11], l[12],
        l[13], l[14], l[15], l[16], l[17], l[18], l[19], l[20], l[21], l[22], l[23], l[24], l[25],
    )

    private fun errorGroup(format: ModuleType) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup(
            id = "group-1",
            prismConfig = PrismContentConfiguration(LayoutDefaults.verticalConfig),
            header = null,
            footer = null,
        ),
        format,
        ComponentContent.ImageSourceNone,
    )

    @Test
    fun aCardLeadGetsItsLevelsLayoutAndTheRootThrowsForAFormatItLacks() {
        val lead = errorGroup(ModuleType.STACKED)
        // A stacked error group resolves to the twelfth constructor argument, l[11].
        assertEquals(ItemWrapper2(l[11], lead), root.buildComponent(lead))

        // The root has no inline layout for an error group, so it throws IllegalArgumentException
        // instead of returning null.
        assertThrows(IllegalArgumentException::class.java) { root.buildComponent(errorGroup(ModuleType.INLINE)) }
    }

    @Test
    fun aChainedCatalogsOwnLayoutWinsAndOthersFallBackToTheParent() {
        val own = ComponentLayout(0) { error("not inflated") }
        val chained = ChainedComponentCatalog(root, ComponentLayoutMap().apply {
            // Only the inline format is registered for error groups here, so a stacked lookup has
            // to fall through to the root.
            registerLayout(AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup::class.java, ModuleType.INLINE, Any::class.java, own)
        })

        assertSame(own, chained.buildComponent(errorGroup(ModuleType.INLINE))!!.layout)
        assertSame(l[11], chained.buildComponent(errorGroup(ModuleType.STACKED))!!.layout)
        // A second registration of the same type in one map throws IllegalStateException, so
        // duplicates are rejected rather than overwritten.
        assertThrows(IllegalStateException::class.java) {
            ComponentLayoutMap().apply {
                registerTypeLayout(AdaptiveCardModel.Element2.Title2::class.java, own)
                registerTypeLayout(AdaptiveCardModel.Element2.Title2::class.java, ComponentLayout(0) { error("not inflated") })
            }
        }
    }
}
