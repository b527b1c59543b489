package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets up a card list's layout (EntitySelectionFragment, on its first bind): the group's layout,
 * the item width when the group gives one, and [itemAt], the entry key (its lead) at a position.
 */
interface LayoutBinder {
    fun bind(view: RecyclerView, config: LayoutConfig, spacing: Float?, itemAt: (Int) -> FeedLead)
}
