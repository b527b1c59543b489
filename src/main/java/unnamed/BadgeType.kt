package unnamed

/** What an availability badge shows: a title, a local drawable, or the subscription mark. */
enum class BadgeType {
    TITLE,
    LOCAL_RESOURCE,
    SUBSCRIPTION_REQUIRING,
}
