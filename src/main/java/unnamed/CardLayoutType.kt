package unnamed

/**
 * How a piece of content is laid out where it is viewed: as a card in a feed, or in focus (a
 * page given over to it). [value] is what the analytics send as the page view type.
 */
enum class CardLayoutType(val value: String?) {
    CARD("card"),
    IN_FOCUS("in_focus"),
}
