package unnamed

/** A metadata tag shown under a card's title: its category (a count, ...), title and tap action. */
data class NamedTag(
    val action: TagAction,
    val category: String?,
    val title: String?,
)
