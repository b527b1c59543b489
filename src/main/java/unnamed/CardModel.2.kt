package unnamed

sealed class CardModel {
  abstract val id: String
  abstract val tags: List<Tag>
  abstract val updates: ComponentUpdates?
  abstract val context: Map<String, Any?>

  sealed class CardContent : CardModel() {
    // cards may hold further Groups, so walking a Group's cards may need recursion.
    data class Group(
        override val id: String,
        val cards: List<CardModel>,
        val header: Header3?,
        val footer: Header3?,
        val prismContentConfiguration: PrismConfiguration,
        override val tags: List<Tag> = listOf(),
        override val context: Map<String, Any?> = mapOf(),
        override val updates: ComponentUpdates? = null,
    ) : CardContent()

    // Only this variant implements CardMarker and carries content and url; the other cards have
    // neither.
    data class GroupPlaceholder constructor(
        override val id: String,
        val prismContentConfiguration: PrismConfiguration,
        val header: Header3?,
        val footer: Header3?,
        val url: String,
        override val tags: List<Tag> = listOf(),
        override val context: Map<String, Any?> = mapOf(),
        override val updates: ComponentUpdates? = null,
        override val content: ComponentContent,
    ) : CardContent(), CardMarker {

      /**
       * Nested here for naming only: Error extends CardContent directly, so an "is
       * GroupPlaceholder" check never matches it, and it has no url or content.
       */
      data class Error(
          override val id: String,
          val prismContentConfiguration: PrismConfiguration,
          val header: Header3?,
          val footer: Header3?,
          override val tags: List<Tag> = listOf(),
          override val context: Map<String, Any?> = mapOf(),
          override val updates: ComponentUpdates? = null,
      ) : CardContent()
    }

    data class Placeholder constructor(
        override val id: String,
        override val tags: List<Tag> = listOf(),
        override val context: Map<String, Any?> = mapOf(),
        override val updates: ComponentUpdates? = null,
    ) : CardContent()
  }
}
