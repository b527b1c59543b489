package unnamed

/**
 * The state badge a card shows beside its text: one of the live variants (each drawn in its own
 * place on the card), a news label, or none.
 */
enum class InlineStatus {
    NONE,
    LIVE,
    LIVE_ON_THUMBNAIL,
    LIVE_ON_INLINE_CARD,
    LIVE_ON_BLOG,
    LIVE_UPDATES,
    BREAKING_NEWS,
    DEVELOPING_NEWS,
    EXCLUSIVE_NEWS,
}
