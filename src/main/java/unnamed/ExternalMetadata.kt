package unnamed

/** The program a stream plays, as its program data names it. */
data class ExternalMetadata(val id: String?)
