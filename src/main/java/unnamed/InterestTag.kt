package unnamed

/**
 * An interest a reader can follow, as the feed's content references name it: its id and title, of
 * the kind the interest-tag component's subtype gives (`FeedComponentMapper.toInterestTag`; any
 * other subtype is a generic one).
 */
sealed class InterestTag : Identifiable {
    abstract override val id: String
    abstract val title: String

    data class Election(override val id: String, override val title: String) : InterestTag()

    data class Topic(override val id: String, override val title: String) : InterestTag()

    data class Location(override val id: String, override val title: String) : InterestTag()

    data class LiveActivity(override val id: String, override val title: String) : InterestTag()

    data class Generic(override val id: String, override val title: String) : InterestTag()

    /** The interest a follow-race card falls back to when its raw tag gives none. */
    data class Fallback(override val id: String = "", override val title: String = "") : InterestTag()
}
