package unnamed

/**
 * A section's display option: the link a choice is appended to, the mode shown now, the modes to
 * choose from (list, grid) and the icon of the current mode.
 */
data class ItemsProvider(val target: String, val selected: LayoutMode, val modes: List<Item2>, val icon: Int)
