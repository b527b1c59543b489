package unnamed

import com.evtetec.api.unison.raw.elections.InterestTag as RawInterestTag

/** An election module's raw interest tag as the feed's [InterestTag]. */
object InterestTagMapper {

    /** None without an id or title; the kind the subtype names, any other a generic one (as `FeedComponentMapper.toInterestTag`). */
    @JvmStatic
    fun toInterestTag(tag: RawInterestTag): InterestTag? {
        val id = tag.id ?: return null
        val title = tag.primaryText ?: return null
        return when (tag.subtype) {
            "election" -> InterestTag.Election(id, title)
            "topic" -> InterestTag.Topic(id, title)
            "location" -> InterestTag.Location(id, title)
            "live-activity" -> InterestTag.LiveActivity(id, title)
            else -> InterestTag.Generic(id, title)
        }
    }
}
