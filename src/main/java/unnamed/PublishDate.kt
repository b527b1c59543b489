package unnamed

/** A date already formatted as text, with which date it is and how it is to be read. */
data class PublishDate(
    val text: String,
    val kind: DateKind,
    val semantics: DateSemantics,
)
