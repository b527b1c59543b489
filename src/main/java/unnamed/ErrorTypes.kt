package unnamed

/** The marker whose hash keys a browse hero card that has no usable content (CardFeedMapper.toBrowseHeroCard). */
object ErrorTypes
