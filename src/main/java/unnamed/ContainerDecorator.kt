package unnamed

/** What a feed container's tags say about how it is drawn: a takeover, and the theme it carries. */
object ContainerDecorator {
    /** The theme tags a container hands on to its children (`ComponentMapper`'s inherited tags). */
    @JvmField
    val themeKeys: Set<String> = setOf("theme:dark", "theme:lightblue", "theme:oscars")

    /** Whether the lead's container is a takeover. */
    @JvmStatic
    fun isTakeover(lead: FeedLead): Boolean = lead.detail.tags.contains("style:takeover")

    /** The first of the lead's tags that is a theme; none without one. */
    @JvmStatic
    fun getThemeId(lead: FeedLead): String? = lead.detail.tags.firstOrNull { it in themeKeys } as String?
}
