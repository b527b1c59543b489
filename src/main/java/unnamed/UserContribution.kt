package unnamed

/**
 * A role a byline names: the content's contributors in these roles are shown (the byline binder's
 * roles).
 */
enum class UserContribution {
    WRITER,
    PHOTOGRAPHER,
    VIDEOGRAPHER,
}
