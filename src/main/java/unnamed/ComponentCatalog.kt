/*
 * Maps feed leads to UI component layouts and wraps the chosen layout together with its lead in an
 * ItemWrapper2. Each catalog owns a ComponentLayoutMap with two tables: one keyed by exact
 * component class for standard leads, and one keyed by card level, then stack type, then content
 * type for card leads. A DefaultComponentCatalog fills both tables from its constructor and sits
 * at the bottom of every chain. A ChainedComponentCatalog checks its own copied map first and
 * passes a miss to its parent, and it cannot be built unless its parent chain reaches a rooted
 * catalog.
 */
package unnamed

import unnamed.AdaptiveCardModel.GroupItem.Condensed as CondensedCard
import unnamed.AdaptiveCardModel.GroupItem.Enhanced as EnhancedCard
import unnamed.AdaptiveCardModel.GroupItem.Group
import unnamed.AdaptiveCardModel.GroupItem.GroupPlaceholder
import unnamed.AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup
import unnamed.AdaptiveCardModel.GroupItem.Placeholder2
import unnamed.AdaptiveCardModel.GroupItem.RegularCard
import unnamed.AdaptiveCardModel.Element2.AdSlotCard
import unnamed.AdaptiveCardModel.Element2.Body2
import unnamed.AdaptiveCardModel.Element2.Byline2
import unnamed.AdaptiveCardModel.Element2.ClusterContainer
import unnamed.AdaptiveCardModel.Element2.DateComponent2
import unnamed.AdaptiveCardModel.Element2.DekComponent2
import unnamed.AdaptiveCardModel.Element2.Heading2
import unnamed.AdaptiveCardModel.Element2.Image2
import unnamed.AdaptiveCardModel.Element2.Note2
import unnamed.AdaptiveCardModel.Element2.Photo2
import unnamed.AdaptiveCardModel.Element2.PullQuote2
import unnamed.AdaptiveCardModel.Element2.Title2
import unnamed.AdaptiveCardModel.Element2.WebView2
import unnamed.ModuleType as StackLayoutType

/**
 * Holds the table that findLayout consults; each subclass decides what buildComponent does when
 * that table has no match.
 */
sealed class ComponentCatalog(val layoutMap: ComponentLayoutMap) {

    /**
     * Returns true if this catalog is the bottom of the "chain" (e.g. the DefaultComponentCatalog is rooted and cannot
     * chain to any other catalogs).
     */
    abstract fun isRooted(): Boolean

    /**
     * Returns the ComponentLayout associated with this CardDetail (or null if one cannot be found).
     */
    fun findLayout(lead: FeedLead): ComponentLayout? = layoutMap.resolveLayout(lead)

    /**
     * Returns a UI ItemWrapper wrapping the ComponentLayout associated with this CardDetail.
     */
    abstract fun buildComponent(lead: FeedLead): ItemWrapper2?

    class DefaultComponentCatalog(
        condensedInline: ComponentLayout,
        condensedStacked: ComponentLayout,
        condensedImmersive: ComponentLayout,
        regularCardInline: ComponentLayout,
        regularCardStacked: ComponentLayout,
        regularCardImmersive: ComponentLayout,
        enhancedInline: ComponentLayout,
        enhancedStacked: ComponentLayout,
        enhancedImmersive: ComponentLayout,
        groupStacked: ComponentLayout,
        groupPlaceholderStacked: ComponentLayout,
        errorGroupStacked: ComponentLayout,
        placeholder2Stacked: ComponentLayout,
        title2: ComponentLayout,
        body2: ComponentLayout,
        clusterContainer: ComponentLayout,
        webView2: ComponentLayout,
        image2: ComponentLayout,
        photo2: ComponentLayout,
        dekComponent2: ComponentLayout,
        note2: ComponentLayout,
        pullQuote2: ComponentLayout,
        dateComponent2: ComponentLayout,
        byline2: ComponentLayout,
        adSlotCard: ComponentLayout,
        heading2: ComponentLayout
    ) : ComponentCatalog(
        ComponentLayoutMap().apply {
            // Every card-level entry uses Any as its content type, so it serves as the fallback
            // resolveLayout returns when a lead's exact content type has no entry of its own.
            registerLayout(CondensedCard::class.java, StackLayoutType.INLINE, Any::class.java, condensedInline)
            registerLayout(CondensedCard::class.java, StackLayoutType.STACKED, Any::class.java, condensedStacked)
            registerLayout(CondensedCard::class.java, StackLayoutType.IMMERSIVE, Any::class.java, condensedImmersive)

            registerLayout(RegularCard::class.java, StackLayoutType.INLINE, Any::class.java, regularCardInline)
            registerLayout(RegularCard::class.java, StackLayoutType.STACKED, Any::class.java, regularCardStacked)
            registerLayout(RegularCard::class.java, StackLayoutType.IMMERSIVE, Any::class.java, regularCardImmersive)

            registerLayout(EnhancedCard::class.java, StackLayoutType.INLINE, Any::class.java, enhancedInline)
            registerLayout(EnhancedCard::class.java, StackLayoutType.STACKED, Any::class.java, enhancedStacked)
            registerLayout(EnhancedCard::class.java, StackLayoutType.IMMERSIVE, Any::class.java, enhancedImmersive)

            // These four levels get only a STACKED entry, so a card lead at one of these levels
            // with another format resolves to null.
            registerLayout(Group::class.java, StackLayoutType.STACKED, Any::class.java, groupStacked)
            registerLayout(GroupPlaceholder::class.java, StackLayoutType.STACKED, Any::class.java, groupPlaceholderStacked)
            registerLayout(ErrorGroup::class.java, StackLayoutType.STACKED, Any::class.java, errorGroupStacked)
            registerLayout(Placeholder2::class.java, StackLayoutType.STACKED, Any::class.java, placeholder2Stacked)

            // Element types are keyed by exact class and looked up by the runtime class of the
            // lead's detail, so a subclass of one of these types finds no layout.
            registerTypeLayout(Title2::class.java, title2)
            registerTypeLayout(Body2::class.java, body2)
            registerTypeLayout(ClusterContainer::class.java, clusterContainer)
            registerTypeLayout(WebView2::class.java, webView2)
            registerTypeLayout(Image2::class.java, image2)
            registerTypeLayout(Photo2::class.java, photo2)
            registerTypeLayout(DekComponent2::class.java, dekComponent2)
            registerTypeLayout(Note2::class.java, note2)
            registerTypeLayout(PullQuote2::class.java, pullQuote2)
            registerTypeLayout(DateComponent2::class.java, dateComponent2)
            registerTypeLayout(Byline2::class.java, byline2)
            registerTypeLayout(AdSlotCard::class.java, adSlotCard)
            registerTypeLayout(Heading2::class.java, heading2)
        }
    ) {
        override fun isRooted(): Boolean = true

        override fun buildComponent(lead: FeedLead): ItemWrapper2 {
            val layout = findLayout(lead)
            if (layout != null) {
                return ItemWrapper2(layout, lead)
            } else {
                // As the last catalog asked, this throws on a miss instead of returning null, so a
                // lookup through a chain that finds nothing anywhere ends in this exception.
                throw IllegalArgumentException("Unable to find CardLayout for $lead.")
            }
        }
    }

    /**
     * A key present both here and in the parent resolves to this catalog's layout, because the
     * parent is asked only on a miss.
     */
    class ChainedComponentCatalog(
        val parent: ComponentCatalog,
        layoutMap: ComponentLayoutMap
    ) : ComponentCatalog(layoutMap.copy()) {

        override fun isRooted(): Boolean = parent.isRooted()

        override fun buildComponent(lead: FeedLead): ItemWrapper2? {
            val layout = findLayout(lead)
            if (layout != null) {
                return ItemWrapper2(layout, lead)
            } else {
                // The parent may itself be chained, so a miss keeps falling through until the
                // default catalog either finds a layout or throws.
                return parent.buildComponent(lead)
            }
        }

        /**
         * This runs at construction, after parent has been assigned. It throws
         * IllegalStateException when the isRooted walk through the parents does not return true.
         */
        init {
            if (!isRooted()) {
                throw IllegalStateException("ComponentCatalog chain must be rooted by a DefaultComponentCatalog.")
            }
        }
    }

    /**
     * Two tables: exactLayouts maps a component class straight to a layout, and nestedLayouts goes
     * from level class to stack type to content class to layout.
     */
    class ComponentLayoutMap(
        private val exactLayouts: MutableMap<Class<*>, ComponentLayout> = mutableMapOf(),
        private val nestedLayouts: MutableMap<Class<*>?, MutableMap<StackLayoutType, MutableMap<Class<*>, ComponentLayout>>> = mutableMapOf()
    ) {
        fun registerLayout(levelKey: Class<*>, stackType: StackLayoutType, contentType: Class<*>, layout: ComponentLayout) {
            // Normalizing means that registering a subclass of a listed level stores the layout
            // under that base level class.
            val normalizedLevelKey = resolveLevelKey(levelKey)
            val stackKey = nestedLayouts.getOrPut(normalizedLevelKey) { mutableMapOf() }
            val contentKey = stackKey.getOrPut(stackType) { mutableMapOf() }
            // getOrPut stores the layout only when the slot is empty and otherwise returns the
            // stored one. Registering an equal layout again is accepted, while a different one
            // throws IllegalStateException through error.
            val existing = contentKey.getOrPut(contentType) { layout }

            if (existing != layout) {
                error("A ComponentLayout for key [$levelKey $stackType $contentType] already exists.")
            }
        }

        fun registerTypeLayout(componentType: Class<*>, layout: ComponentLayout) {
            val existing = exactLayouts.getOrPut(componentType) { layout }

            if (existing != layout) {
                error("A ComponentLayout for key [$componentType] already exists.")
            }
        }

        /**
         * The copy gets new outer maps, so adding a top-level key to the copy leaves this map
         * unchanged.
         */
        fun copy(): ComponentLayoutMap = ComponentLayoutMap(
            exactLayouts = exactLayouts.toMutableMap(),
            nestedLayouts = nestedLayouts.toMutableMap()
        )

        /**
         * A missing entry at any level gives null rather than an exception, leaving buildComponent
         * to handle the miss.
         */
        fun resolveLayout(lead: FeedLead): ComponentLayout? {
            when (lead) {
                is FeedLead.CardLead -> {
                    val stackType = lead.detail.standardLevel
                    // standardLevel is used as the key without a resolveLevelKey call, so it
                    // matches only if it already equals one of the normalized level classes.
                    val stackKey = nestedLayouts[stackType] ?: return null

                    val contentKey = stackKey[lead.format] ?: return null
                    val contentType = lead.content.type

                    // For example, with format STACKED and content type X, an entry for X wins.
                    // Without one, the Any entry is returned, and if neither exists the result is
                    // null.
                    return contentKey[contentType] ?: contentKey[Any::class.java]
                }
                is FeedLead.StandardLead -> return exactLayouts[lead.detail::class.java]
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Checks run from top to bottom and the first assignable class wins, so this order decides
         * the key for a class that is a subtype of more than one listed level. Any other class
         * throws IllegalStateException.
         */
        private fun resolveLevelKey(levelKey: Class<*>): Class<*> = when {
            CondensedCard::class.java.isAssignableFrom(levelKey) -> CondensedCard::class.java
            RegularCard::class.java.isAssignableFrom(levelKey) -> RegularCard::class.java
            EnhancedCard::class.java.isAssignableFrom(levelKey) -> EnhancedCard::class.java
            Group::class.java.isAssignableFrom(levelKey) -> Group::class.java
            GroupPlaceholder::class.java.isAssignableFrom(levelKey) -> GroupPlaceholder::class.java
            ErrorGroup::class.java.isAssignableFrom(levelKey) -> ErrorGroup::class.java
            Placeholder2::class.java.isAssignableFrom(levelKey) -> Placeholder2::class.java
            else -> error("Unexpected type $levelKey.  Does not map to standard CardDetail level.")
        }
    }
}
