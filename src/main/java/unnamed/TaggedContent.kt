package unnamed

/** A detail with a title of its own (the topic and podcast leads'); written from its implementers, which override only [title] beyond the detail's base. */
interface TaggedContent {
    val title: String?
}
