package unnamed

/** A filter a page offers: its label and the deeplink that applies it. */
data class FilterOption(val text: String, val deeplink: String)
