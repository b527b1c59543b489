package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * A lead bound to the binder the catalog found for it: a leaf, or a container with its bound
 * children in their listed order.
 */
sealed class ItemWrapper {
    abstract val lead: FeedLead

    data class ListItemIcon(
        override val lead: FeedLead,
        val binder: ComponentBinder.ComponentBinder,
    ) : ItemWrapper()

    data class Container(
        override val lead: FeedLead,
        val binder: ComponentBinder.Container,
        val children: ImmutableList<ItemWrapper>,
    ) : ItemWrapper()
}
