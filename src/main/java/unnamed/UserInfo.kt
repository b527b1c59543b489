/*
 * Holds optional user identity fields plus free-form extra properties, and converts them to and
 * from a JSON object. toJson writes only the non-null fields, then the extras whose keys are not
 * reserved. fromJsonObject reads the reserved keys as strings and keeps every other entry as its
 * raw JSON element. After a round trip, extras therefore hold JSON elements rather than their
 * original value types.
 */
package unnamed

data class UserInfo(
    val anonymousId: String? = null,
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = MapUtils2.emptyMap()
) {
    fun toJson(): JsonElement {
        val obj = JsonObject()

        if (anonymousId != null) {
            obj.addProperty("anonymous_id", anonymousId)
        }
        if (id != null) {
            obj.addProperty("id", id)
        }
        if (name != null) {
            obj.addProperty("name", name)
        }
        if (email != null) {
            obj.addProperty("email", email)
        }
        for ((key, value1) in additionalProperties) {
            // Extra entries named anonymous_id, id, name or email are skipped, so they never replace the fields
            // above.
            if (!RESERVED_KEYS.contains(key)) {
                obj.add(key, JsonValueConverter.toJsonElement(value1))
            }
        }

        return obj
    }

    companion object {
        /**
         * Shared by toJson and fromJsonObject, so a reserved name is never stored both as a field
         * and as an extra.
         */
        val RESERVED_KEYS = arrayOf("anonymous_id", "id", "name", "email")

        /**
         * Parse failures of type IllegalStateException go to ExceptionThrower.throwWrapped, and
         * null is returned only if that call returns normally.
         */
        fun fromJson(json: String): UserInfo? {
            return try {
                fromJsonObject(JsonParser.parseString(json).getAsJsonObject())
            } catch (ex: IllegalStateException) {
                ExceptionThrower.throwWrapped("Unable to parse json into type UserInfo", ex)
                null
            }
        }

        fun fromJsonObject(jsonObject: JsonObject): UserInfo? {
            var aid: String? = null
            var id: String? = null
            var name: String? = null
            var email: String? = null

            return try {
                // A missing key leaves the field null through the safe call, without raising an
                // error.
                aid = jsonObject.get("anonymous_id")?.getAsString()
                id = jsonObject.get("id")?.getAsString()
                name = jsonObject.get("name")?.getAsString()
                email = jsonObject.get("email")?.getAsString()

                // LinkedHashMap keeps the extras in the order the JSON object yields them. Values
                // are stored unconverted.
                val additionalProperties: MutableMap<String, Any?> = LinkedHashMap()

                for (entry in jsonObject.entrySet()) {
                    if (!RESERVED_KEYS.contains(entry.key)) {
                        additionalProperties[entry.key] = entry.value
                    }
                }

                UserInfo(aid, id, name, email, additionalProperties)
            } catch (ex: IllegalStateException) {
                ExceptionThrower.throwWrapped("Unable to parse json into type UserInfo", ex)
                null
            } catch (ex: NumberFormatException) {
                ExceptionThrower.throwWrapped("Unable to parse json into type UserInfo", ex)
                null
            } catch (e: NullPointerException) {
                ExceptionThrower.throwWrapped("Unable to parse json into type UserInfo", e)
                null
            }
        }
    }
}
