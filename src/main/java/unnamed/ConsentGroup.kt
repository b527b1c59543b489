package unnamed

/**
 * The consent SDK's category groups, each under the group id the SDK reports consent for.
 */
enum class ConsentGroup(val id: String) {
    STRICTLY_NECESSARY("C0001"),
    PERFORMANCE("C0002"),
    FUNCTIONAL("C0003"),
    TARGETING("C0004"),
    SOCIAL_MEDIA("C0005"),
}
