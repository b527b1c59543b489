package unnamed;

import com.evtetec.api.unison.raw.Badge;
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge;

public abstract class BadgeMapper {
    public static final BadgeType parseBadgeType(String str) {
        if (CaseInsensitiveCompare.matches(str, "badge:subscriptionRequiring", false)) {
            return BadgeType.SUBSCRIPTION_REQUIRING;
        }
        if (CaseInsensitiveCompare.matches(str, "badge:none", false)) {
            return BadgeType.TITLE;
        }
        return null;
    }

    public static final AvailabilityBadge2 toBadgeModel(AvailabilityBadge availabilityBadge) {
        if (availabilityBadge != null) {
            return new AvailabilityBadge2(parseBadgeType(availabilityBadge.getIcon()), availabilityBadge.getIcon(), availabilityBadge.getTitle());
        }
        return null;
    }

    /** A badge's icon: its icon name is the key. */
    public static final IconSpec toIcon(Badge badge) {
        return new IconSpec(badge.getIcon(), badge.getTitle());
    }
}
