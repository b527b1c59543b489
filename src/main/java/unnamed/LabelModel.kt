package unnamed

/** A text label embedded in a card. */
data class LabelModel(val text: String) : EmbeddedModel
