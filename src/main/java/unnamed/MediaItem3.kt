package unnamed

/** A badge drawn over a card's media, with its text. */
interface MediaItem3 {
    val title: String
}
