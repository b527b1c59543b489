package unnamed

import com.evtetec.api.unison.raw.Badge

/** Maps the feed's raw badges to the card model's badge. */
object BadgeModelMapper {

    /** The badge's kind, icon name, title and tint, as given. */
    @JvmStatic
    fun toBadgeModel(badge: Badge): Icon2 = Icon2(badge.type, badge.icon, badge.title, badge.tintColor)
}
