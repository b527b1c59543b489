package unnamed

/** A date embedded in a card: its raw value, shown absolute or relative, in a pattern when one is known. */
data class DateModel(
    val value: String,
    val semantics: DateSemantics,
    val format: DatePattern?,
) : EmbeddedModel
