package unnamed

/** A live-activity paragraph with the party its colour style names. */
data class StyledParagraph(
    val text: String,
    val item: ResultItem,
)
