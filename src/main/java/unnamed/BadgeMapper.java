/*
 * Turns raw badge data into badge models and feed entries. toBadgeModel copies an availability
 * badge's parsed type, icon and title into an AvailabilityBadge2. badgeSection wraps a badge
 * component's badge in a StandardLead, or gives null when the component has no badge.
 */
package unnamed;

import com.evtetec.api.unison.raw.Badge;
import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge;
import com.evtetec.api.unison.raw.practical.BadgeComponentModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class BadgeMapper {
    /**
     * Only the two listed icon values give a type, compared through
     * CaseInsensitiveCompare.matches; "badge:none" yields TITLE rather than null, and any other
     * value yields null.
     */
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
            // The icon string is kept even when parseBadgeType returns null for it, so an
            // unrecognized icon gives a model with a null type but its original icon.
            return new AvailabilityBadge2(parseBadgeType(availabilityBadge.getIcon()), availabilityBadge.getIcon(), availabilityBadge.getTitle());
        }
        return null;
    }

    /** A badge's icon: its icon name is the key. */
    public static final IconSpec toIcon(Badge badge) {
        return new IconSpec(badge.getIcon(), badge.getTitle());
    }

    /**
     * A badge component: the data's hash followed by the index is its id. A component without a
     * badge gives null, and is left out of the feed.
     */
    public static final FeedLead badgeSection(BadgeComponentModel data, int idx, Updates updates) {
        Badge badge = data.getBadge();
        if (badge == null) {
            return null;
        }
        AdaptiveCardModel.Element2.BadgeComponent2 component = new AdaptiveCardModel.Element2.BadgeComponent2(
                "" + data.hashCode() + idx, CollectionsKt.emptyList(), BadgeModelMapper.toBadgeModel(badge),
                data.getAccessibilityTitle(), MapsKt.emptyMap(), ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null));
        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }
}
