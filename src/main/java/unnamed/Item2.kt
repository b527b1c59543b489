package unnamed

/** A display mode a section offers, under its label. */
data class Item2(val text: String, val mode: LayoutMode)
