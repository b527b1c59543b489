package unnamed

/** A count embedded in a card, with the label shown beside it. */
data class CountModel(
    val value: Int,
    val label: String?,
) : EmbeddedModel
