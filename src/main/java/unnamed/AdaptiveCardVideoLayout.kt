package unnamed

/**
 * A card's video layout (as `AdaptiveCardStackProvider` makes it for the card's format): the
 * player layout, the card's lead and the card's click handler, which `AtomicViewRenderer` hands
 * the layout when it draws the card's video.
 */
data class AdaptiveCardVideoLayout(
    val videoLayout: Renderer2,
    val model: FeedLead,
    val clickHandler: (Any) -> Unit,
)
