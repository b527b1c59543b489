/*
 * Checks that the badge mapper turns a raw badge into a model that keeps its icon name and text,
 * and that it parses badge kinds case-sensitively.
 */
package unnamed

import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BadgeMapperTest {

    @Test
    fun badgeIconNamesItsKindCaseSensitively() {
        assertEquals(AvailabilityBadge2(BadgeType.SUBSCRIPTION_REQUIRING, "badge:subscriptionRequiring", "Subscribe"),
            BadgeMapper.toBadgeModel(AvailabilityBadge("badge:subscriptionRequiring", "Subscribe")))
        assertEquals(BadgeType.TITLE, BadgeMapper.parseBadgeType("badge:none"))
        // The upper-case spelling is not recognised, so parsing yields null.
        assertNull(BadgeMapper.parseBadgeType("BADGE:NONE"))
        // A null raw badge maps to no model.
        assertNull(BadgeMapper.toBadgeModel(null))
    }
}
