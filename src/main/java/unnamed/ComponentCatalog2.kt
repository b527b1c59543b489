/*
 * Maps feed leads to UI binders and turns a tree of leads into a matching tree of ItemWrapper
 * values. A ComponentBinderRegistry holds two lookup tables: card leads are found by standard
 * level, module format and content class, and standard leads by the exact class of their detail.
 * DefaultComponentCatalog fills one registry from its constructor arguments and always sits at the
 * root of a chain. ChainedComponentCatalog keeps its own copy of a registry plus a parent, and
 * asks up the chain when it has no match. Binding recurses through childLeads: a lead without
 * children becomes a leaf wrapper, and a lead with children becomes a container holding its bound
 * children in the same order.
 */
package unnamed

import kotlinx.collections.immutable.toImmutableList
import unnamed.AdaptiveCardModel.Element2
import unnamed.AdaptiveCardModel.GroupItem
import unnamed.FeedLead.CardLead
import unnamed.FeedLead.StandardLead

/**
 * The catalog registry is only this level's table; subclasses add the root check and the
 * tree-building bind on top of it.
 */
internal sealed class ComponentCatalog2(val catalog: ComponentBinderRegistry) {
    /**
     * Returns null when this catalog's own registry has no entry; it never consults a parent.
     */
    fun findBinder(lead: FeedLead): ComponentBinder? {
        return catalog.findNestedBinder(lead)
    }

    /**
     * Throws IllegalStateException naming the lead when no binder is registered, so a value that
     * does come back is never null.
     */
    fun requireBinder(lead: FeedLead): ComponentBinder? {
        return findBinder(lead) ?: error("Unable to find binder for $lead.")
    }

    /**
     * True only when following parent links ends at a DefaultComponentCatalog.
     */
    abstract fun isRoot(): Boolean

    abstract fun bind(lead: FeedLead): ItemWrapper

    /**
     * Root of every catalog chain; its registry holds the full built-in binder set.
     */
    internal class DefaultComponentCatalog(catalog: ComponentBinderRegistry) :
        ComponentCatalog2(catalog) {

        /**
         * All 36 parameters share one type and are passed on by position, so swapping two
         * arguments here or in buildRegistry still compiles but registers a binder under the wrong
         * key.
         */
        constructor(
            condensedInline: ComponentBinder,
            condensedStacked: ComponentBinder,
            condensedImmersive: ComponentBinder,
            regularCardInline: ComponentBinder,
            regularCardStacked: ComponentBinder,
            regularCardImmersive: ComponentBinder,
            enhancedInline: ComponentBinder,
            enhancedStacked: ComponentBinder,
            enhancedImmersive: ComponentBinder,
            group: ComponentBinder,
            groupPlaceholder: ComponentBinder,
            errorGroup: ComponentBinder,
            stackCard: ComponentBinder,
            stack: ComponentBinder,
            itemDescriptor: ComponentBinder,
            badge: ComponentBinder,
            placeholderGroup: ComponentBinder,
            button: ComponentBinder,
            title: ComponentBinder,
            body: ComponentBinder,
            clusterContainer: ComponentBinder,
            stackedContainer: ComponentBinder,
            webView: ComponentBinder,
            image: ComponentBinder,
            photo: ComponentBinder,
            dek: ComponentBinder,
            note: ComponentBinder,
            pullQuote: ComponentBinder,
            date: ComponentBinder,
            byline: ComponentBinder,
            adSlot: ComponentBinder,
            heading: ComponentBinder,
            segmentedControl: ComponentBinder,
            caption: ComponentBinder,
            flow: ComponentBinder,
            placeholder: ComponentBinder,
        ) : this(
            buildRegistry(
                condensedInline,
                condensedStacked,
                condensedImmersive,
                regularCardInline,
                regularCardStacked,
                regularCardImmersive,
                enhancedInline,
                enhancedStacked,
                enhancedImmersive,
                group,
                groupPlaceholder,
                errorGroup,
                stackCard,
                stack,
                itemDescriptor,
                badge,
                placeholderGroup,
                button,
                title,
                body,
                clusterContainer,
                stackedContainer,
                webView,
                image,
                photo,
                dek,
                note,
                pullQuote,
                date,
                byline,
                adSlot,
                heading,
                segmentedControl,
                caption,
                flow,
                placeholder,
            )
        )

        override fun isRoot(): Boolean {
            return true
        }

        override fun bind(lead: FeedLead): ItemWrapper {
            val children = lead.childLeads()
            // Null means a leaf; an empty list is not null and still yields a Container with zero
            // children.
            if (children == null) {
                // The cast throws ClassCastException when the binder registered for a childless
                // lead is not a ComponentBinder.ComponentBinder.
                return ItemWrapper.ListItemIcon(
                    lead = lead,
                    binder = requireBinder(lead) as ComponentBinder.ComponentBinder,
                )
            }
            // Children are bound depth-first through this same method and keep their order; a
            // missing binder anywhere in the subtree throws from requireBinder.
            return ItemWrapper.Container(
                lead,
                requireBinder(lead) as ComponentBinder.Container,
                children.asSequence().map { bind(it) }.toImmutableList(),
            )
        }

        companion object {
            /**
             * Card levels get one entry per supported module type, each under the Any content
             * class, and element types get one entry per class; a second, different binder for the
             * same key throws from register or registerDefault.
             */
            private fun buildRegistry(
                condensedInline: ComponentBinder,
                condensedStacked: ComponentBinder,
                condensedImmersive: ComponentBinder,
                regularCardInline: ComponentBinder,
                regularCardStacked: ComponentBinder,
                regularCardImmersive: ComponentBinder,
                enhancedInline: ComponentBinder,
                enhancedStacked: ComponentBinder,
                enhancedImmersive: ComponentBinder,
                group: ComponentBinder,
                groupPlaceholder: ComponentBinder,
                errorGroup: ComponentBinder,
                stackCard: ComponentBinder,
                stack: ComponentBinder,
                itemDescriptor: ComponentBinder,
                badge: ComponentBinder,
                placeholderGroup: ComponentBinder,
                button: ComponentBinder,
                title: ComponentBinder,
                body: ComponentBinder,
                clusterContainer: ComponentBinder,
                stackedContainer: ComponentBinder,
                webView: ComponentBinder,
                image: ComponentBinder,
                photo: ComponentBinder,
                dek: ComponentBinder,
                note: ComponentBinder,
                pullQuote: ComponentBinder,
                date: ComponentBinder,
                byline: ComponentBinder,
                adSlot: ComponentBinder,
                heading: ComponentBinder,
                segmentedControl: ComponentBinder,
                caption: ComponentBinder,
                flow: ComponentBinder,
                placeholder: ComponentBinder,
            ): ComponentBinderRegistry {
                return ComponentBinderRegistry().apply {
                    // Example: a CardLead whose detail standard level is Condensed and whose
                    // format is STACKED finds condensedStacked through the Any fallback in
                    // findNestedBinder.
                    register(GroupItem.Condensed::class.java, ModuleType.INLINE, Any::class.java, condensedInline)
                    register(GroupItem.Condensed::class.java, ModuleType.STACKED, Any::class.java, condensedStacked)
                    register(GroupItem.Condensed::class.java, ModuleType.IMMERSIVE, Any::class.java, condensedImmersive)
                    register(GroupItem.RegularCard::class.java, ModuleType.INLINE, Any::class.java, regularCardInline)
                    register(GroupItem.RegularCard::class.java, ModuleType.STACKED, Any::class.java, regularCardStacked)
                    register(GroupItem.RegularCard::class.java, ModuleType.IMMERSIVE, Any::class.java, regularCardImmersive)
                    register(GroupItem.Enhanced::class.java, ModuleType.INLINE, Any::class.java, enhancedInline)
                    register(GroupItem.Enhanced::class.java, ModuleType.STACKED, Any::class.java, enhancedStacked)
                    register(GroupItem.Enhanced::class.java, ModuleType.IMMERSIVE, Any::class.java, enhancedImmersive)
                    // Group is the only level registered for GRID, with one binder serving its
                    // three module types; a Condensed lead with GRID format finds nothing, and
                    // requireBinder throws.
                    register(GroupItem.Group::class.java, ModuleType.STACKED, Any::class.java, group)
                    register(GroupItem.Group::class.java, ModuleType.INLINE, Any::class.java, group)
                    register(GroupItem.Group::class.java, ModuleType.GRID, Any::class.java, group)
                    // Placeholder levels have no GRID entry, so a GRID lead at these levels finds
                    // no binder.
                    register(GroupItem.GroupPlaceholder::class.java, ModuleType.STACKED, Any::class.java, groupPlaceholder)
                    register(GroupItem.GroupPlaceholder::class.java, ModuleType.IMMERSIVE, Any::class.java, groupPlaceholder)
                    register(GroupItem.GroupPlaceholder::class.java, ModuleType.INLINE, Any::class.java, groupPlaceholder)
                    register(GroupItem.GroupPlaceholder.ErrorGroup::class.java, ModuleType.STACKED, Any::class.java, errorGroup)
                    register(GroupItem.GroupPlaceholder.ErrorGroup::class.java, ModuleType.IMMERSIVE, Any::class.java, errorGroup)
                    register(GroupItem.GroupPlaceholder.ErrorGroup::class.java, ModuleType.INLINE, Any::class.java, errorGroup)
                    register(GroupItem.Placeholder2::class.java, ModuleType.STACKED, Any::class.java, placeholderGroup)
                    register(GroupItem.Placeholder2::class.java, ModuleType.IMMERSIVE, Any::class.java, placeholderGroup)
                    register(GroupItem.Placeholder2::class.java, ModuleType.INLINE, Any::class.java, placeholderGroup)
                    // Element entries are matched by exact detail class in findNestedBinder, so a
                    // subclass of one of these classes needs its own entry.
                    registerDefault(Element2.Title2::class.java, title)
                    registerDefault(Element2.Body2::class.java, body)
                    registerDefault(Element2.ClusterContainer::class.java, clusterContainer)
                    registerDefault(Element2.StackedContainer::class.java, stackedContainer)
                    registerDefault(Element2.WebView2::class.java, webView)
                    registerDefault(Element2.Image2::class.java, image)
                    registerDefault(Element2.Photo2::class.java, photo)
                    registerDefault(Element2.DekComponent2::class.java, dek)
                    registerDefault(Element2.Note2::class.java, note)
                    registerDefault(Element2.PullQuote2::class.java, pullQuote)
                    registerDefault(Element2.DateComponent2::class.java, date)
                    registerDefault(Element2.Byline2::class.java, byline)
                    registerDefault(Element2.AdSlotCard::class.java, adSlot)
                    registerDefault(Element2.Heading2::class.java, heading)
                    registerDefault(Element2.SegmentedControl::class.java, segmentedControl)
                    registerDefault(Element2.BadgeComponent2::class.java, badge)
                    registerDefault(Element2.ButtonComponent2::class.java, button)
                    registerDefault(Element2.CaptionComponent2::class.java, caption)
                    // StackCardComponent2 is accepted here because registerDefault only takes
                    // Element2 subtypes.
                    registerDefault(StackCardComponent2::class.java, stackCard)
                    registerDefault(Element2.Stack2::class.java, stack)
                    registerDefault(Element2.ItemDescriptor::class.java, itemDescriptor)
                    registerDefault(Element2.FlowComponent2::class.java, flow)
                    registerDefault(Element2.Placeholder2::class.java, placeholder)
                }
            }
        }
    }

    /**
     * Layers a registry over a parent catalog; the given registry goes through copy(), so later
     * additions to the caller's classBinders or to the outer map of its nestedBinders are not seen
     * here.
     */
    internal class ChainedComponentCatalog(
        val parent: ComponentCatalog2,
        catalog: ComponentBinderRegistry,
    ) : ComponentCatalog2(catalog.copy()) {

        /**
         * Throws IllegalStateException at construction unless walking parents ends at a
         * DefaultComponentCatalog; parent is a constructor property, so it is already set when
         * this block runs.
         */
        init {
            check(isRoot()) {
                "ComponentCatalog chain must be rooted by a DefaultComponentCatalog."
            }
        }

        override fun isRoot(): Boolean {
            return parent.isRoot()
        }

        /**
         * Same leaf and container split as the root bind, but each binder comes from resolve,
         * which tries this catalog first and then each ancestor, ending at the root, where a miss
         * throws.
         */
        override fun bind(lead: FeedLead): ItemWrapper {
            val children = lead.childLeads()
            if (children == null) {
                return ItemWrapper.ListItemIcon(
                    lead = lead,
                    binder = resolve(this, lead) as ComponentBinder.ComponentBinder,
                )
            }
            // Children are bound with this chained catalog, so its entries take precedence at
            // every depth of the subtree.
            return ItemWrapper.Container(
                lead,
                resolve(this, lead) as ComponentBinder.Container,
                children.map { bind(it) }.toImmutableList(),
            )
        }

        companion object {
            // Walks up the chain until a catalog knows a binder; the root must have one.
            private tailrec fun resolve(catalog: ComponentCatalog2, lead: FeedLead): ComponentBinder? {
                // The when needs no else because ComponentCatalog2 is sealed with these two
                // subclasses; tailrec turns the walk up the parent chain into a loop.
                return when (catalog) {
                    is DefaultComponentCatalog -> catalog.requireBinder(lead)
                    is ChainedComponentCatalog -> catalog.findBinder(lead) ?: resolve(catalog.parent, lead)
                }
            }
        }
    }

    /**
     * nestedBinders is keyed by standard level, then module type, then content class; classBinders
     * is keyed by element class alone.
     */
    internal class ComponentBinderRegistry(
        val classBinders: MutableMap<Class<out Element2>, ComponentBinder>,
        val nestedBinders: MutableMap<Class<out GroupItem>, MutableMap<ModuleType, MutableMap<Class<*>, ComponentBinder>>>,
    ) {

        /**
         * LinkedHashMap keeps entries in registration order.
         */
        constructor() : this(
            LinkedHashMap(),
            LinkedHashMap(),
        )

        /**
         * New mutable maps hold the same entries as the originals; the binders themselves are
         * shared, not copied.
         */
        fun copy(): ComponentBinderRegistry = ComponentBinderRegistry(
            classBinders.toMutableMap(),
            nestedBinders.toMutableMap(),
        )

        /**
         * The key is normalized by toStandardKey before storing, so a subclass of a level
         * registers under that level. getOrPut returns any binder already present, so
         * re-registering the same binder passes, while a different one throws
         * IllegalStateException naming the full key.
         */
        fun register(key: Class<out GroupItem>, moduleType: ModuleType, component: Class<*>, binder: ComponentBinder) {
            val existing = nestedBinders.getOrPut(toStandardKey(key)) { LinkedHashMap() }
                .getOrPut(moduleType) { LinkedHashMap() }
                .getOrPut(component) { binder }
            check(existing == binder) {
                "A ComponentBinder for key [$key $moduleType $component] already exists."
            }
        }

        /**
         * Same duplicate rule as register, but keyed by the exact element class with no
         * normalizing.
         */
        fun registerDefault(key: Class<out Element2>, binder: ComponentBinder) {
            val existing = classBinders.getOrPut(key) { binder }
            check(existing == binder) {
                "A ComponentBinder for key [$key] already exists."
            }
        }

        /**
         * Card leads look up the detail's standard level, then the format, then the content's
         * type, falling back to the Any entry; every registration in buildRegistry uses Any, so
         * that fallback is what matches them. A missing level or format gives null. Standard leads
         * match only the exact runtime class of their detail.
         */
        fun findNestedBinder(lead: FeedLead): ComponentBinder? = when (lead) {
            is CardLead -> nestedBinders[lead.detail.standardLevel]?.get(lead.format)?.run { get(lead.content.type) ?: get(Any::class.java) }
            is StandardLead -> classBinders[lead.detail::class.java]
        }

        // Maps a detail class to the standard level it is registered under.
        fun toStandardKey(key: Class<out GroupItem>): Class<out GroupItem> = when {
            // Checks run top to bottom and the first match wins, so a class that is a subtype of
            // several listed levels maps to the earliest; a key matching none throws
            // IllegalStateException.
            GroupItem.Condensed::class.java.isAssignableFrom(key) -> GroupItem.Condensed::class.java
            GroupItem.RegularCard::class.java.isAssignableFrom(key) -> GroupItem.RegularCard::class.java
            GroupItem.Enhanced::class.java.isAssignableFrom(key) -> GroupItem.Enhanced::class.java
            GroupItem.Group::class.java.isAssignableFrom(key) -> GroupItem.Group::class.java
            GroupItem.GroupPlaceholder::class.java.isAssignableFrom(key) -> GroupItem.GroupPlaceholder::class.java
            GroupItem.GroupPlaceholder.ErrorGroup::class.java.isAssignableFrom(key) -> GroupItem.GroupPlaceholder.ErrorGroup::class.java
            GroupItem.Placeholder2::class.java.isAssignableFrom(key) -> GroupItem.Placeholder2::class.java
            else -> error("Unexpected type $key. Does not map to standard CardDetail level.")
        }

    }

}
