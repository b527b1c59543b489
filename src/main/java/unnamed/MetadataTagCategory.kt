package unnamed

/** The categories of a card's metadata tags that the card mapper reads. */
enum class MetadataTagCategory(val category: String) {
    COUNT("count"),
    TOPIC("topic"),
}
