/*
 * Checks that a user's JSON lets named fields win over extra properties with the same key. It also
 * checks that null fields are left out, list values stay JSON arrays, and a parse-and-serialize
 * round trip gives the same object.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class UserInfoTest {

    @Test
    fun extraPropertiesNeverReplaceTheNamedFieldsAndNullFieldsAreLeftOut() {
        val json = UserInfo(id = "u-1", additionalProperties = mapOf("id" to "other", "plan" to listOf("news", 2)))
            .toJson().asJsonObject

        assertEquals("u-1", json.get("id").asString)
        assertFalse(json.has("name"))
        assertEquals("[\"news\",2]", json.get("plan").toString())
        assertEquals(json, UserInfo.fromJson(json.toString())!!.toJson())
    }
}
