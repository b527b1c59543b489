package unnamed

/** The text a label ([ErrorLabel]) shows. */
data class TextContent(val text: String)
