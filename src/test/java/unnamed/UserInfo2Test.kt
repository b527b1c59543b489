/*
 * Checks the user-info builders. A comma-separated id value splits into one entry per value and
 * the empty tail is dropped. A repeated guest id keeps its first flag, and a content event keeps
 * its name when later given null.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfo2Test {

    @Test
    fun oneCommaSeparatedDssIdIsStoredAsOneIdPerValue() {
        val user = UserInfo2().setDssIds(arrayListOf(DssIdProperties("dss", "a,b,")))

        assertEquals(listOf(DssIdProperties("dss", "a"), DssIdProperties("dss", "b")), user.getUserDssIds())
    }

    @Test
    fun aGuestIdAddedTwiceKeepsItsFirstEntry() {
        val user = UserInfo2().addGuestWithFlag("g1", "swid", true).addGuestWithFlag("g1", "swid", false)

        assertEquals(listOf(GuestIdProperties("g1", "swid", true)), user.getGuestIds().toList())
        assertEquals("user_info", user.eventName)
    }

    @Test
    fun aContentEventIgnoresAMissingNameAndKeysItsValuesByGroup() {
        // The second call, with null, leaves "view" in place; the cast back to the builder gives
        // access to contentId.
        val event = ContentEventBuilder().setEventName("view").setEventName(null) as ContentEventBuilder
        event.contentId("c1")

        assertEquals("view", event.eventName)
        assertEquals("c1", event.get("pzncon_content_id"))
    }
}
