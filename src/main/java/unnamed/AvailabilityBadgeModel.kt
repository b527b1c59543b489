package unnamed

/** A card's availability badge as the feed shows it: its kind, icon name and title. */
data class AvailabilityBadge2(
    val type: BadgeType?,
    val icon: String?,
    val title: String?,
)
